/*
 * Carries a dialing code, mobile number and OTP as a Moshi-serialized request body.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoggedInUserOtpRequest(
    val dialingCode: String,
    val mobilePhone: String,
    val otp: String
)
