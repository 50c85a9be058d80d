/*
 * Parcelable questionnaire error variant that holds only a message; toString wraps it as
 * QuestionnaireServerCertificatePinningError(message=...).
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.questionnaire.errors

import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireServerCertificatePinningError(val message: String) : QuestionnaireError() {
  override fun toString() = buildString {
    append("QuestionnaireServerCertificatePinningError(")
    append("message=$message")
    append(")")
  }
}
