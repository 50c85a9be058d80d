/*
 * Adapts the request model to the shared JsonFormatter interface by handing each
 * CheckLivenessRequest to its companion toJson.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.json.formatter

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessRequest
import org.json.JSONObject

internal class CheckLivenessFormatter : JsonFormatter<CheckLivenessRequest> {
    override fun toJson(obj: CheckLivenessRequest): JSONObject {
        return CheckLivenessRequest.toJson(obj)
    }

}
