/*
 * A question that offers a list of choices, tagged QuestionType.SingleChoice through its
 * superclass call.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models

internal class QuestionSingleChoice(
    questionnaireId: String,
    questionId: String,
    label: String,
    val choices: List<QuestionChoice>
) : QuestionViewModel(questionnaireId, questionId, label, QuestionType.SingleChoice)
