package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError

/**
 * Represents an error that can occur within the biometric-engine service.
 */
sealed class BiometricError(val performanceError: PerformanceError, exception: Throwable) {
    /**
     * The constructor's exception argument is not stored; each subclass supplies this override.
     */
    abstract val exception: Throwable
}
