/*
 * One selectable option of a question: an identifier and its displayed label.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models

internal data class QuestionChoice(
    val id: String,
    val label: String
)
