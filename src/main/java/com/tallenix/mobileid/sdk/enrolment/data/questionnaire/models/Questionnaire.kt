/*
 * Holds a questionnaire's ordered list of questions, each one of the sealed question kinds.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models

internal data class Questionnaire(
    val questions: List<QuestionViewModel>
)
