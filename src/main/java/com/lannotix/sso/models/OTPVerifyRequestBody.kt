/*
 * Serializable OTP check body keyed by email, dialing code and phone number.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class OTPVerifyRequestBody(
    val email: String,
    val dialingCode: String,
    val phoneNumber: String,
    val otp: String,
)
