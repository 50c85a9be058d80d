/*
 * Serializable body pairing an OTP code with username, password, dialing code and phone number.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class OTPVerifyByUserEmailRequestBody(
    val otp: String,
    val username: String,
    val password: String,
    val dialingCode: String,
    val phoneNumber: String,
)
