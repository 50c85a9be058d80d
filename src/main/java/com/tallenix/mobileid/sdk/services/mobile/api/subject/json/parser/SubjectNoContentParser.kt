/*
 * Parses responses that have no payload on success. "SUCCESS" maps to the shared
 * SubjectSuccessNoContentResponse object, and "ERROR" is parsed from the whole JSON object.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.json.parser

import com.tallenix.mobileid.sdk.services.mobile.api.common.json.BaseJsonErrorParser
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.SubjectErrorResponse
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.SubjectResponse
import com.tallenix.mobileid.sdk.services.mobile.api.subject.responses.SubjectSuccessNoContentResponse
import org.json.JSONObject

class SubjectNoContentParser : BaseJsonErrorParser<SubjectResponse>() {
    override fun fromJson(json: String): SubjectResponse {
        val jsonObject = JSONObject(json)

        // A missing "type" key throws JSONException. An unrecognized value throws
        // RuntimeException, so the caller never gets a response for an unknown state.
        return when (jsonObject.getString("type")) {
            "SUCCESS" -> SubjectSuccessNoContentResponse
            "ERROR" -> SubjectErrorResponse.parse(jsonObject)
            else -> throw RuntimeException("Unknown response state")
        }
    }
}
