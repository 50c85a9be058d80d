/*
 * Error details from an OTP request, with an optional seconds-left count.
 */
package com.lannotix.data.otp.generateOtp.model

data class GenerateOtpErrorModel(
    val secondsLeft : Int? = null,
    val code: String?,
    val message: String?
)
