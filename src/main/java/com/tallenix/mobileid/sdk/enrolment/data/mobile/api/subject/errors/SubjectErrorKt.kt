/*
 * Helper functions for the SubjectError family. They convert errors from the services layer into
 * these parcelable types and render them as a label, a JSON payload or a FeatureError. Each
 * conversion keeps apiError only for the client, server, unexpected, permission-denied and
 * not-found cases. Service, certificate-pinning and unreachable errors pass on only their message.
 * Every when below lists each subclass with no else branch, so adding a SubjectError subclass
 * stops compilation until each mapping handles it. JvmName fixes the Java class name that holds
 * these top-level functions.
 */
@file:JvmName("SubjectErrorKt")

package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.errors

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.toApiError
import com.tallenix.mobileid.sdk.enrolment.data.subject.SubjectAction
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectNotFound
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectPermissionDenied
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectValidationError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectError as SdkSubjectError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectClientError as SdkSubjectClientError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectServerError as SdkSubjectServerError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectServerCertificatePinningError as SdkSubjectServerCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectUnreachableError as SdkSubjectUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.subject.errors.SubjectUnexpectedError as SdkSubjectUnexpectedError

import org.json.JSONObject

/**
 * Builds a short text of a type label followed by the error's message, one label per subclass.
 */
val SubjectError.description: String
    get() {
        return when (this) {
            is SubjectServiceError -> "SubjectServiceError: ${this.message}"
            is SubjectNotFoundError -> "SubjectNotFound: ${this.message}"
            is SubjectClientError -> "SubjectClientError: ${this.message}"
            is SubjectServerError -> "SubjectServerError: ${this.message}"
            is SubjectUnexpectedError -> "SubjectUnexpectedError: ${this.message}"
            is SubjectPermissionDeniedError -> "SubjectPermissionDenied: ${this.message}"
            is SubjectServerCertificatePinningError -> "SubjectServiceCertificatePinningError: ${this.message}"
            is SubjectUnreachableError -> "SubjectUnreachableError: ${this.message}"
        }
    }

/**
 * Returns a JSON string with the action name plus the type, title, status and detail of the
 * ApiError.
 */
fun getPayloadFromApiError(
    apiError: ApiError? = null,
    action: SubjectAction
) : String {
    // org.json's put removes a key when its value is null, so a missing apiError or field leaves
    // that key out; with no apiError the result holds only the action entry.
    val payload = JSONObject().apply {
        put("action", action.actionName)
        put("type", apiError?.type)
        put("title", apiError?.title)
        put("status", apiError?.status)
        put("detail", apiError?.detail)
    }
    return payload.toString()
}

/**
 * Only the types that can carry an ApiError get a payload; the other three return null, which
 * callers must handle.
 */
fun SubjectError.getSubjectPayloadFromError(action: SubjectAction): String? {
    return when (this) {
        is SubjectClientError -> getPayloadFromApiError(apiError, action)
        is SubjectServerError -> getPayloadFromApiError(apiError, action)
        is SubjectUnexpectedError -> getPayloadFromApiError(apiError, action)
        is SubjectPermissionDeniedError -> getPayloadFromApiError(apiError, action)
        is SubjectNotFoundError -> getPayloadFromApiError(apiError, action)
        is SubjectServiceError -> null
        is SubjectServerCertificatePinningError -> null
        is SubjectUnreachableError -> null
    }
}

/**
 * The apiError is forwarded where the type carries one, and the message-only types use the
 * single-argument FeatureError constructor.
 */
fun SubjectError.toFeatureError(): FeatureError {
    return when (this) {
        is SubjectClientError -> FeatureError(this.message, this.apiError)
        is SubjectServiceError -> FeatureError(this.message)
        is SubjectNotFoundError -> FeatureError(this.message, this.apiError)
        is SubjectServerError -> FeatureError(this.message,this.apiError)
        is SubjectUnreachableError -> FeatureError(this.message)
        is SubjectUnexpectedError -> FeatureError(this.message,this.apiError)
        is SubjectPermissionDeniedError -> FeatureError(this.message,this.apiError)
        is SubjectServerCertificatePinningError -> FeatureError(this.message)
    }
}

/**
 * Maps each services-layer error onto the local type of the same meaning, converting its apiError
 * with toApiError only when present, so a null apiError stays null through the safe call. A
 * validation error becomes a SubjectServiceError whose message is the name of its error value.
 */
fun SdkSubjectError.toSdkSubjectError(): SubjectError {
    return when (this) {
        is SdkSubjectClientError -> SubjectClientError(
            message = this.message,
            apiError = this.apiError?.toApiError()
        )
        is SdkSubjectServerError -> SubjectServerError(
            message = this.message,
            apiError = this.apiError?.toApiError()
        )
        is SdkSubjectServerCertificatePinningError -> SubjectServerCertificatePinningError(
            message = this.message
        )
        is SdkSubjectUnreachableError -> SubjectUnreachableError(message = this.message)
        is SdkSubjectUnexpectedError -> SubjectUnexpectedError(
            message = this.message,
            apiError = this.apiError?.toApiError()
        )
        is SubjectPermissionDenied -> SubjectPermissionDeniedError(
            message = this.message,
            apiError = this.apiError?.toApiError()
        )
        is SubjectNotFound -> SubjectNotFoundError(
            message = this.message,
            apiError = this.apiError?.toApiError()
        )
        is SubjectValidationError -> SubjectServiceError(this.error.name)
    }
}
