package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.common.models.ApiError

/**
 * Represents an error related permission denied from the biometric-engine endpoint.
 */
data class BiometricPermissionDenied(
    val message: String,
    override val exception: Throwable,
    val apiError: ApiError?
): BiometricError(PerformanceError.PERMISSION_DENIED, exception)
