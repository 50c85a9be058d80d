/*
 * Dialing code, mobile number and entered code for a signed-in user's check.
 */
package com.lannotix.data.otp.verifyOtp.model

data class LoggedInUserOtpRequest(
        private val dialingCode: String,
        private val mobilePhone: String,
        private val otp: String
)
