package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

/**
 * Represents an error evoked by invalid calls to the biometric-engine endpoint.
 */
data class BiometricClientError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?
): BiometricError(PerformanceError.FAILED_PRECONDITION, exception)
