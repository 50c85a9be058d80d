/*
 * Sealed base for questions; type is only a constructor argument, not a kept property.
 */
package com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models

sealed class QuestionViewModel(
    val questionnaireId: String, val questionId: String, val label: String, type: QuestionType
)
