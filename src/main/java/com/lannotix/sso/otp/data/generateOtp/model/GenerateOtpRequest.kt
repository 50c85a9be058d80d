/*
 * Holds the optional culture code, phone number, email and dialing code sent to request an OTP.
 */
package com.lannotix.sso.otp.data.generateOtp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GenerateOtpRequest(
    val cultureCode : String? = null,
    val phoneNumber :String? = null,
    val email :String? = null,
    val dialingCode : String? = null
)
