/*
 * Liveness error that holds only a message, with no ApiError attached.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import kotlinx.parcelize.Parcelize

@Parcelize
data class LivenessUnreachableError(val message: String) : BiometricLivenessError()
