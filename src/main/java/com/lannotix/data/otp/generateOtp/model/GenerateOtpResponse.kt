/*
 * Result of a successful OTP generation, holding only an optional createdAt.
 */
package com.lannotix.data.otp.generateOtp.model

data class GenerateOtpResponse (
    val createdAt: Long? = null
)
