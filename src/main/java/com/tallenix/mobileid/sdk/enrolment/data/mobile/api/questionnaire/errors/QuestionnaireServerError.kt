/*
 * Parcelable questionnaire error variant with a message and an optional ApiError; toString prints
 * both fields and writes "null" when apiError is absent.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.questionnaire.errors

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionnaireServerError(val message: String, override val apiError: ApiError?) :
  QuestionnaireError() {
  override fun toString() = buildString {
    append("QuestionnaireServerError(")
    append("message=$message, ")
    append("apiError=")
    append(apiError)
    append(")")
  }
}
