/*
 * Serializable OTP verification payload: email, code, and an optional purpose defaulting to null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpRequestBody(
    val email: String,
    val otp: String,
    val purpose: String? = null
)
