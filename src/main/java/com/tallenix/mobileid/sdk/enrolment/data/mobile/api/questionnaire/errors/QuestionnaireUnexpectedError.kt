/*
 * Parcelable questionnaire error variant that holds only a message; toString wraps it as
 * QuestionnaireUnexpectedError(message=...).
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.questionnaire.errors

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireUnexpectedError(val message: String) : QuestionnaireError() {
  override fun toString() = buildString {
    append("QuestionnaireUnexpectedError(")
    append("message=$message")
    append(")")
  }
}
