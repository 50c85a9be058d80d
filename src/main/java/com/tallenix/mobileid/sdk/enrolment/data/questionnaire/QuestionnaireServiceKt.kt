/*
 * Maps an answer model to the API answer type by copying both ids and the answer and dropping the
 * label; JvmName fixes the Java class name.
 */
@file:JvmName("QuestionnaireServiceKt")

package com.tallenix.mobileid.sdk.enrolment.data.questionnaire

import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.AnswerViewModel
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models.QuestionnaireAnswer

internal fun AnswerViewModel.toQuestionnaireAnswer(): QuestionnaireAnswer = QuestionnaireAnswer(
    questionnaireId = questionnaireId,
    questionId = questionId,
    answer = answer
)
