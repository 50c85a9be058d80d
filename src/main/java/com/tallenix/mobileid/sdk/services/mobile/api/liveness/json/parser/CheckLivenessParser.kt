/*
 * Turns a raw JSON response string into the sealed CheckLivenessResponse, picking the success or
 * error model from the object's type field. Error-body parsing is inherited from
 * BaseJsonErrorParser.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessErrorResponse
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessResponse
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.models.CheckLivenessSuccessResponse
import org.json.JSONObject

internal class CheckLivenessParser : BaseJsonErrorParser<CheckLivenessResponse>() {

    override fun fromJson(json: String): CheckLivenessResponse {
        val jsonObject = JSONObject(json)
        // getString throws JSONException when type is absent, and any other value, such as
        // lowercase success, ends in a RuntimeException.
        return when (jsonObject.getString("type")) {
            "SUCCESS" -> CheckLivenessSuccessResponse.fromJson(jsonObject)
            "ERROR" -> CheckLivenessErrorResponse.fromJson(jsonObject)
            else -> throw RuntimeException("Unknown type state")
        }
    }
}
