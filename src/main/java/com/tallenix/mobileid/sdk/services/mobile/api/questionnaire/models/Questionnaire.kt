/*
 * Builds a questionnaire model from a JSON object by reading its "Id" string and passing each
 * element of its "Questions" array to Question.parse, collecting the results in array order.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.forEach
import org.json.JSONObject

data class Questionnaire(
    val id: String,
    val questions: List<Question>,
) {
    companion object {
        @Throws(IllegalArgumentException::class)
        fun parse(jsonObj: JSONObject): Questionnaire {
            // getString fails when "Id" is absent or null, so parsing stops instead of producing a
            // default identifier.
            val id = jsonObj.getString("Id")

            val questions = ArrayList<Question>()
            // An empty "Questions" array yields a questionnaire with no questions.
            jsonObj.getJSONArray("Questions").forEach {
                val question = Question.parse(it)
                questions.add(question)
            }

            return Questionnaire(id, questions)
        }
    }
}
