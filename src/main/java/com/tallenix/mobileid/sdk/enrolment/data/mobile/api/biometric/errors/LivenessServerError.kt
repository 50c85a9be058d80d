package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.biometric.errors

import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.ApiError
import kotlinx.parcelize.Parcelize

// Server side error
@Parcelize
data class LivenessServerError(
    val message: String,
    override val apiError: ApiError?,
) : BiometricLivenessError()
