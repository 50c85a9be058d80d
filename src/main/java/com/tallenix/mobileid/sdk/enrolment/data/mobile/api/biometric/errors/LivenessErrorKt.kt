/*
 * Converts liveness errors in two steps: toLivenessError turns a service-layer CheckLivenessError
 * into an enrolment BiometricLivenessError, and toFeatureError flattens that into a FeatureError
 * holding a message and, where one exists, an ApiError. Both use when expressions with no else
 * branch, so the compiler demands a branch for every subtype. A new subtype fails to compile here
 * until it is mapped.
 */
@file:JvmName("LivenessErrorKt")

package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.toApiError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessCertificatePinningError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessClientError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessPhotoQualityFailedTests
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessServerError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessUnexpectedError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessUnreachableError
import com.tallenix.mobileid.sdk.services.mobile.api.liveness.error.CheckLivenessValidationError

fun BiometricLivenessError.toFeatureError(): FeatureError {
    // Unreachable and certificate-pinning errors carry no ApiError. LivenessFailedTests gives a
    // fixed message and drops its performed and failed test lists.
    return when(this) {
        is LivenessUnreachableError -> FeatureError(this.message)
        is LivenessClientError -> FeatureError(this.message, this.apiError)
        is LivenessServerError -> FeatureError(this.message, this.apiError)
        is LivenessServiceError -> FeatureError(this.message, this.apiError)
        is LivenessUnexpectedError -> FeatureError(this.message, this.apiError)
        is LivenessPermissionDenied -> FeatureError(this.message, this.apiError)
        is LivenessServerCertificatePinningError -> FeatureError(this.message)
        is LivenessFailedTests -> FeatureError("Liveness quality tests failed")
    }
}

fun CheckLivenessError.toLivenessError(): BiometricLivenessError {
    // apiError?.toApiError() keeps a missing service ApiError as null. Validation errors become a
    // LivenessServiceError built from the name of their error value, and no branch here produces
    // LivenessPermissionDenied.
    return when(this) {
        is CheckLivenessUnreachableError -> LivenessUnreachableError(this.message)
        is CheckLivenessClientError -> LivenessClientError(this.message, this.apiError?.toApiError())
        is CheckLivenessServerError -> LivenessServerError(this.message, this.apiError?.toApiError())
        is CheckLivenessUnexpectedError -> LivenessUnexpectedError(this.message, this.apiError?.toApiError())
        is CheckLivenessPhotoQualityFailedTests -> LivenessFailedTests(this.performedTests, this.failedTests)
        is CheckLivenessCertificatePinningError -> LivenessServerCertificatePinningError(this.message)
        is CheckLivenessValidationError -> LivenessServiceError(error.name)
    }
}
