/*
 * A question that offers a list of choices, tagged QuestionType.ScrollPicker through its
 * superclass call.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models

internal class QuestionScrollPicker(
    questionnaireId: String,
    questionId: String,
    label: String,
    val choices: List<QuestionChoice>
) : QuestionViewModel(questionnaireId, questionId, label, QuestionType.ScrollPicker)
