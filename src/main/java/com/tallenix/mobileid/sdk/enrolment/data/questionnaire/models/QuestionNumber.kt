/*
 * A number-entry question with a maximum length, placeholder text and an optional alert, tagged
 * QuestionType.Number.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models

internal class QuestionNumber(
    questionnaireId: String,
    questionId: String,
    label: String,
    val maxLength: Int,
    val placeholder: String,
    val alert: String?
) : QuestionViewModel(questionnaireId, questionId, label, QuestionType.Number)
