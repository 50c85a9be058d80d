package com.lannotix.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for verifying an OTP during a phone update. `email` is optional
 * and is left out of the JSON when null.
 */
@Serializable
data class OTPVerifyByEmailForPhoneUpdateRequestBody(
    @SerialName("email") val email: String? = null,
    @SerialName("otp") val otp: String,
    @SerialName("purpose") val purpose: String,
)
