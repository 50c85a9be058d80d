package com.lannotix.sso.client.models

import kotlinx.serialization.Serializable

/**
 * OTP Verify By Email Request Body
 *
 */
@Serializable
data class OTPVerifyByEmailRequestBody(
    val otp: String,
)
