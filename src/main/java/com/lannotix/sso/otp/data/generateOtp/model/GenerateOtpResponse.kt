/*
 * Holds the optional createdAt value returned for a generated OTP.
 */
package com.lannotix.sso.otp.data.generateOtp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GenerateOtpResponse(
    val createdAt : Long?=null
    )
