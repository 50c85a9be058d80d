/*
 * Parcelable liveness error for unexpected outcomes, pairing a message with an ApiError that may
 * be null.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError
import kotlinx.parcelize.Parcelize

@Parcelize
data class LivenessUnexpectedError(
    val message: String,
    override val apiError: ApiError?,
) : BiometricLivenessError()
