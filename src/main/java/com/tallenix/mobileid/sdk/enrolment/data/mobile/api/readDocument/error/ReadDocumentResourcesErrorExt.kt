/*
 * Translates resource errors in two steps. toEnrolmentError maps each service resource error to
 * the enrolment subclass of the same name, and toFeatureError then flattens that subclass into a
 * FeatureError holding its message and any API error. JvmName sets the Java class holding these
 * top-level functions to ReadDocumentResourcesErrorKt. Certificate-pinning and unreachable errors
 * carry only a message in both steps, so no apiError is passed for them.
 */
@file:JvmName("ReadDocumentResourcesErrorKt")

package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.readDocument.error

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.toApiError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceCertificatePinningError as ServiceResourceCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceClientError as ServiceResourceClientError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourcePermissionDenied as ServiceResourcePermissionDenied
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceServerError as ServiceResourceServerError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceUnexpectedError as ServiceResourceUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.resource.errors.ResourceUnreachableError as ServiceResourceUnreachableError

/**
 * A null service apiError stays null through the ?. call. Any other value is converted with
 * toApiError. The `when` has no else branch, so each new ResourceError subtype needs its own
 * branch here.
 */
internal fun ResourceError.toEnrolmentError() = when (this) {
    is ServiceResourceClientError -> ResourceClientError(
        message = message,
        apiError = this.apiError?.toApiError(),
    )
    is ServiceResourceServerError -> ResourceServerError(
        message = message,
        apiError = this.apiError?.toApiError(),
    )
    is ServiceResourceUnexpectedError -> ResourceUnexpectedError(
        message = message,
        apiError = this.apiError?.toApiError(),
    )
    is ServiceResourcePermissionDenied -> ResourcePermissionDenied(
        message = message,
        apiError = this.apiError?.toApiError(),
    )
    is ServiceResourceCertificatePinningError -> ResourceCertificatePinningError(
        message = message
    )
    is ServiceResourceUnreachableError -> ResourceUnreachableError(
        message = message
    )
}

/**
 * The client, server, unexpected and permission-denied errors pass their apiError through
 * unchanged. Because the base class is sealed and there is no else branch, a new subclass must be
 * added here.
 */
internal fun ReadDocumentResourcesError.toFeatureError() = when (this) {
    is ResourceClientError -> FeatureError(
        errorMessage = this.message,
        apiError = this.apiError
    )
    is ResourceServerError -> FeatureError(
        errorMessage = this.message,
        apiError = this.apiError
    )
    is ResourceUnexpectedError -> FeatureError(
        errorMessage = this.message,
        apiError = this.apiError
    )
    is ResourcePermissionDenied -> FeatureError(
        errorMessage = this.message,
        apiError = this.apiError
    )
    is ResourceCertificatePinningError -> FeatureError(
        errorMessage = this.message
    )
    is ResourceUnreachableError -> FeatureError(
        errorMessage = this.message
    )
}
