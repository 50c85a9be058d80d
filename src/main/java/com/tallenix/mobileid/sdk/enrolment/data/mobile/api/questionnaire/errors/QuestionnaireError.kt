/*
 * Converts service-layer questionnaire errors into this Parcelable hierarchy with
 * toEnrolmentError, then lets callers render one as text through description or turn it into a
 * FeatureError. Each when below is an expression with no else branch, so a new subtype must be
 * handled in every one of them.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.questionnaire.errors

import android.os.Parcelable
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.toApiError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireClientError as ServiceQuestionnaireClientError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireError as ServiceQuestionnaireError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireServerCertificatePinningError as ServiceQuestionnaireServerCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireServerError as ServiceQuestionnaireServerError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireUnexpectedError as ServiceQuestionnaireUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.questionnaire.errors.QuestionnaireUnreachableError as ServiceQuestionnaireUnreachableError

sealed class QuestionnaireError : Parcelable {
  /**
   * Defaults to null; only QuestionnaireClientError and QuestionnaireServerError override it with
   * a constructor value.
   */
  open val apiError: ApiError?
    get() = null
}

/**
 * Prefixes the message with the type name, joined by a space for the first three cases and by a
 * colon and space for the last two, e.g. "QuestionnaireUnreachableError: timeout".
 */
val QuestionnaireError.description: String
  get() = when (this) {
    is QuestionnaireClientError -> "QuestionnaireClientError " + this.message
    is QuestionnaireServerError -> "QuestionnaireServerError " + this.message
    is QuestionnaireUnexpectedError -> "QuestionnaireUnexpectedError " + this.message
    is QuestionnaireServerCertificatePinningError -> "QuestionnaireServerCertificatePinningError: " + this.message
    is QuestionnaireUnreachableError -> "QuestionnaireUnreachableError: " + this.message
  }

internal fun ServiceQuestionnaireError.toEnrolmentError(): QuestionnaireError {
  // ApiError is converted only when present, so null stays null; the unexpected, pinning and
  // unreachable branches pass on just the message.
  return when (this) {
    is ServiceQuestionnaireClientError -> QuestionnaireClientError(this.message, this.apiError?.toApiError())
    is ServiceQuestionnaireServerError -> QuestionnaireServerError(this.message, this.apiError?.toApiError())
    is ServiceQuestionnaireUnexpectedError -> QuestionnaireUnexpectedError(this.message)
    is ServiceQuestionnaireServerCertificatePinningError -> QuestionnaireServerCertificatePinningError(this.message)
    is ServiceQuestionnaireUnreachableError -> QuestionnaireUnreachableError(this.message)
  }
}

fun QuestionnaireError.toFeatureError(): FeatureError {
  // Client and server errors hand their ApiError through unchanged; the other three use the
  // message-only FeatureError constructor.
  return when (this) {
    is QuestionnaireClientError -> FeatureError(this.message, this.apiError)
    is QuestionnaireServerError -> FeatureError(this.message, this.apiError)
    is QuestionnaireUnexpectedError -> FeatureError(this.message)
    is QuestionnaireServerCertificatePinningError -> FeatureError(this.message)
    is QuestionnaireUnreachableError -> FeatureError(this.message)
  }
}
