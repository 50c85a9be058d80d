/*
 * Turns a flat list of questionnaire answers into the body of a request that submits them. It
 * groups the answers by questionnaire id, so each QuestionnaireAnswers entry holds the question id
 * and answer pairs of one questionnaire.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.factory

import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.QuestionnaireAnswer
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests.Answer
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests.AnswersRequest
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.requests.QuestionnaireAnswers

class QuestionnaireRequestFactory {

    internal fun makeQuestionnaireRequest(answers: List<QuestionnaireAnswer>): AnswersRequest {

        val questionnaires = mutableListOf<QuestionnaireAnswers>()

        // groupBy keeps keys in first-seen order and keeps element order inside each group, so
        // answers q1/a, q2/b, q1/c give q1 with [a, c] and then q2 with [b]; an empty input gives
        // an empty list.
        answers.groupBy { it.questionnaireId }.forEach { (key, value) ->
            questionnaires.add(
                QuestionnaireAnswers(key, value.map {
                    Answer(it.questionId, it.answer)
                })
            )
        }

        return AnswersRequest(questionnaires)
    }
}
