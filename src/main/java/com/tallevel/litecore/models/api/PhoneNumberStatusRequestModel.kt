/*
 * Bundles an OTP token, phone number and device id into one serializable request body.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are snake_case, so each field carries an explicit SerialName.
 */
@Serializable
data class PhoneNumberStatusRequestModel(
    @SerialName("otp_token")
    val otpToken: String,

    @SerialName("handphone_number")
    val phoneNum: String,

    @SerialName("device_id")
    val deviceId: String
)
