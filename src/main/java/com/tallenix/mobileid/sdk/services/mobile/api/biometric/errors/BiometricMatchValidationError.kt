package com.tallenix.mobileid.sdk.services.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.core.performance.PerformanceError
import com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses.MatchErrorResponse

/**
 * Represents an error related to validation of internal object values.
 */
internal data class BiometricMatchValidationError(
    val error: MatchErrorResponse,
    override val exception: Throwable
): BiometricError(PerformanceError.UNKNOWN, exception)
