/*
 * Pairs a phone number with an OTP, serialized under these property names.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
internal data class ValidateOtpRequestModel(
    val phoneNum: String,
    val otp: String
)
