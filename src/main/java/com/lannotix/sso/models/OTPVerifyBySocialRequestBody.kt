/*
 * Holds the serializable fields of an OTP verification request; only otp can be reassigned.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Suppress("PropertyName", "EnumEntryName")
@Serializable
data class OTPVerifyBySocialRequestBody (
    val dialingCode: String,
    val phoneNumber: String,
    var otp: String,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val state: String
) {
    /**
     * Empty companion gives the converter extensions a receiver.
     */
    companion object
}
