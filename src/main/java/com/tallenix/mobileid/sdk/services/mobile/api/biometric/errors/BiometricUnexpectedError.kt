package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

/**
 * Represents an unexpected error response from the biometric-engine endpoint.
 */
data class BiometricUnexpectedError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError? = null
): BiometricError(PerformanceError.UNKNOWN_ERROR, exception)
