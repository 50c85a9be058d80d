/*
 * Bundles a phone number and its dialing code with the otp and profile fields.
 */
package com.lannotix.data.otp.verifyOtp.model

data class VerifyOtpRequest(val dialingCode: String, val phoneNumber: String,
                            var otp: String, val firstName: String, val lastName: String,
                            val gender: String, val state: String)
