package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

/**
 * Represents a server-side error returned by the biometric-engine endpoint.
 */
data class BiometricServerError(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?,
): BiometricError(PerformanceError.INTERNAL_ERROR, exception)
