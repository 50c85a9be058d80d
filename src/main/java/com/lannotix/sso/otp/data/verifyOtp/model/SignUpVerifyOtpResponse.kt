/*
 * Response model with one optional field, null unless a value is given.
 */
package com.lannotix.sso.otp.data.verifyOtp.model

data class SignUpVerifyOtpResponse(
        val empty: String? = null
)
