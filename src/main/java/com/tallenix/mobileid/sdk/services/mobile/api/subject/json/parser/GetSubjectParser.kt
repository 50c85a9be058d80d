/*
 * Turns a raw JSON response string into a GetSubjectResponse. The top-level "type" field picks the
 * variant: a success response is built from the nested subject object, and an error response from
 * the whole envelope.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.GetSubjectErrorResponse
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.GetSubjectResponse
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.GetSubjectSuccessResponse
import org.json.JSONObject

class GetSubjectParser : BaseJsonErrorParser<GetSubjectResponse>() {
    override fun fromJson(json: String): GetSubjectResponse {
        val jsonObject = JSONObject(json)

        // If "type" is missing, getString throws JSONException. Any value other than the two known
        // states throws RuntimeException instead of returning a response.
        return when (jsonObject.getString("type")) {
            "SUCCESS" -> {
                val subject = jsonObject.getJSONObject("subject")
                GetSubjectSuccessResponse.parse(subject)
            }
            "ERROR" -> GetSubjectErrorResponse.parse(jsonObject)
            else -> throw RuntimeException("Unknown response state")
        }
    }
}
