package com.lannotix.sso.otp.data.generateOtp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents the status of the response received when a generate OTP request is made.
 * @property errorModel The error model containing details about the error (optional).
 */
@JsonClass(generateAdapter = true)
@Keep
data class GenerateOtpResponseStatus(
    val errorModel: GenerateOtpErrorModel? = null,
)
