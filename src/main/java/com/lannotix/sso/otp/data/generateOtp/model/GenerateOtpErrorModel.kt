package com.lannotix.sso.otp.data.generateOtp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Data class representing the error model response for generating OTP.
 *
 * @property secondsLeft The number of seconds left.
 * @property code The error code associated with the OTP generation error.
 * @property message The error message associated with the OTP generation error.
 */
@JsonClass(generateAdapter = true)
@Keep
data class GenerateOtpErrorModel(
    val secondsLeft: Int? = null,
    val code: String?,
    val message: String?,
)
