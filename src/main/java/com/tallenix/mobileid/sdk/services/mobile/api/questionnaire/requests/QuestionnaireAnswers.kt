/*
 * Serializes one questionnaire's answers as an object holding its id and an array of Answer.toJson
 * results; AnswersRequest uses these objects as the elements of its "questionnaires" array.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.toJSONArray
import org.json.JSONException
import org.json.JSONObject

data class QuestionnaireAnswers(
    val id: String,
    val answers: List<Answer>,
) {
    companion object {
        @Throws(JSONException::class)
        fun toJson(questionnaireAnswers: QuestionnaireAnswers) = JSONObject().apply {
            // All answers are converted before any put, so a JSONException from one answer ends
            // the call without returning an object.
            val answers = questionnaireAnswers.answers.map { Answer.toJson(it) }
                .toJSONArray()

            put("id", questionnaireAnswers.id)
            put("answers", answers)
        }
    }
}
