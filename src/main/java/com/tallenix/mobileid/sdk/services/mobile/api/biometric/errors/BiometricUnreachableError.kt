package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

/**
 * Represents an error related to server connectivity issues.
 */
data class BiometricUnreachableError(
    val message: String,
    override val exception: Throwable
): BiometricError(PerformanceError.OUT_OF_RANGE, exception)
