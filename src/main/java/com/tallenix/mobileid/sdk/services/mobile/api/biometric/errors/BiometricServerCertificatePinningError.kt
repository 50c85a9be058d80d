package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

/**
 * Represents an error related to the failure in server certificate pinning.
 */
data class BiometricServerCertificatePinningError(
    val message: String,
    override val exception: Throwable
): BiometricError(PerformanceError.FAILED_PRECONDITION, exception)
