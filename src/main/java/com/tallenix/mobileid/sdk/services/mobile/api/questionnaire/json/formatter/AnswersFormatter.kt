/*
 * Fits AnswersRequest to the shared JsonFormatter interface by passing JSON building on to the
 * request's own companion toJson.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.json.formatter

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.JsonFormatter
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests.AnswersRequest
import org.json.JSONObject

internal class AnswersFormatter : JsonFormatter<AnswersRequest> {

    override fun toJson(obj: AnswersRequest): JSONObject {
        return AnswersRequest.toJson(obj)
    }
}
