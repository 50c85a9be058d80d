/*
 * Holds one answer to a questionnaire question along with its display label.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models

data class AnswerViewModel(
    val questionnaireId: String,
    val questionId: String,
    val answer: String,
    val label: String,
)
