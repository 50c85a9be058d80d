/*
 * Holds one answer tied to both its questionnaire and question identifiers.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.models

data class QuestionnaireAnswer(
    val questionnaireId: String,
    val questionId: String,
    val answer: String,
)
