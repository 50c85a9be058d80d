/*
 * Input for requesting an OTP; every field is optional and defaults to null.
 */
package com.lannotix.data.otp.generateOtp.model

data class GenerateOtpRequest(
    val cultureCode: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val dialingCode: String? = null
)
