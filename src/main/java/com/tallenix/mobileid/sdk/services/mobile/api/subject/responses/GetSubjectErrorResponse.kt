/*
 * Builds the error branch of a subject fetch from JSON by mapping its "error" string onto a
 * SubjectErrorType.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.responses

import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectErrorType
import org.json.JSONException
import org.json.JSONObject

data class GetSubjectErrorResponse(val error: SubjectErrorType) : GetSubjectResponse() {
        companion object {
                @Throws(IllegalArgumentException::class, JSONException::class)
                fun parse(jsonObject: JSONObject): GetSubjectErrorResponse {
                        val errorStr = jsonObject.getString("error")

                        // valueOf needs an exact, case-sensitive constant name; an unknown value
                        // throws IllegalArgumentException.
                        val error = SubjectErrorType.valueOf(errorStr)

                        return GetSubjectErrorResponse(error)
                }
        }
}
