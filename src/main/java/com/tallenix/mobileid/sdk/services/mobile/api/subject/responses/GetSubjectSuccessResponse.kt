/*
 * Builds the success branch of a subject fetch by handing the received JSON object to
 * Subject.parse and wrapping the result.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.subject.responses

import com.tallenix.mobileid.sdk.services.mobile.api.subject.models.Subject
import java.text.ParseException
import org.json.JSONException
import org.json.JSONObject

data class GetSubjectSuccessResponse(
        val subject: Subject
) : GetSubjectResponse() {
        companion object {
                @Throws(RuntimeException::class, ParseException::class, JSONException::class)
                fun parse(jsonObject: JSONObject): GetSubjectSuccessResponse {
                        // The top-level object itself is treated as the subject; no nested key is
                        // read.
                        val subjectJson: JSONObject = jsonObject

                        // Any failure inside Subject.parse propagates to the caller uncaught.
                        val subject = Subject.parse(subjectJson)

                        return GetSubjectSuccessResponse(subject)
                }
        }
}
