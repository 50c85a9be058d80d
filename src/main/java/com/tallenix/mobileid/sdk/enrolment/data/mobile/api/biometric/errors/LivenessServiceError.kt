/*
 * Liveness error that carries only a message, with no ApiError attached.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import kotlinx.parcelize.Parcelize

@Parcelize
data class LivenessServiceError(val message: String) : BiometricLivenessError()
