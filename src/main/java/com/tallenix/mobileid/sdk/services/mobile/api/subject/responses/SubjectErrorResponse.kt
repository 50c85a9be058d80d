/*
 * Builds the error branch of SubjectResponse from JSON, mapping its "error" string onto a
 * SubjectErrorType constant.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.responses

import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectErrorType
import org.json.JSONException
import org.json.JSONObject

data class SubjectErrorResponse(val error: SubjectErrorType) : SubjectResponse() {
        companion object {
                @Throws(IllegalArgumentException::class, JSONException::class)
                fun parse(jsonObject: JSONObject): SubjectErrorResponse {
                        // getString throws JSONException when the "error" key is missing.
                        val errorStr = jsonObject.getString("error")

                        // An unmatched or differently cased name throws IllegalArgumentException.
                        val error = SubjectErrorType.valueOf(errorStr)

                        return SubjectErrorResponse(error)
                }
        }
}
