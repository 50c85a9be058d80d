package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Request body model for verifying an OTP for a logged-in user.
 *
 * @property otp OTP code
 * @property dialingCode Phone dialing code
 * @property mobilePhone Mobile phone number
 */
@Serializable
data class OTPVerifyByLoggedInUserRequestBody(
    val otp: String,
    val dialingCode: String,
    val mobilePhone: String,
)
