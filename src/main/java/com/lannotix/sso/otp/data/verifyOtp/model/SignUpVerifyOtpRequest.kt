/*
 * Request body carrying email, dialing code, phone number and otp, each a required non-null
 * string.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SignUpVerifyOtpRequest(
    val email: String,
    val dialingCode: String,
    val phoneNumber: String,
    val otp: String
)
