/*
 * Turns a single answer into a JSON object holding its question id and answer text.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests

import org.json.JSONException
import org.json.JSONObject

data class Answer(
    val questionId: String,
    val answer: String,
) {
    companion object {
        @Throws(JSONException::class)
        fun toJson(answer: Answer) = JSONObject().apply {
            put("questionId", answer.questionId)
            put("answer", answer.answer)
        }
    }
}
