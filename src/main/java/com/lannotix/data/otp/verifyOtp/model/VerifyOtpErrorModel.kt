/*
 * Error details from verification. attemptsLeft has no default, so every caller must pass it, even
 * as null.
 */
package com.lannotix.data.otp.verifyOtp.model

class VerifyOtpErrorModel(
        val code: String? = null,
        val message: String? = null,
        val attemptsLeft: Int?,
        val exp : String?= null
)
