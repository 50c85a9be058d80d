/*
 * Builds the top-level request body, which puts every questionnaire's serialized answers under one
 * "questionnaires" key.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests

import com.tallenix.mobileid.sdk.services.mobile.api.common.extension.toJSONArray
import org.json.JSONObject

data class AnswersRequest(
    val questionnaires: List<QuestionnaireAnswers>,
) {
    companion object {
        fun toJson(answersRequest: AnswersRequest) = JSONObject().apply {
            // Each entry goes through QuestionnaireAnswers.toJson, and map keeps the list order
            // before conversion to an array.
            val questionnaires = answersRequest.questionnaires.map { QuestionnaireAnswers.toJson(it) }.toJSONArray()
            put("questionnaires", questionnaires)
        }
    }
}
