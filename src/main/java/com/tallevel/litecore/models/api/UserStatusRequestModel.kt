/*
 * Serializable request body carrying a phone number, OTP token and device id.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class UserStatusRequestModel(
    val phoneNum: String,
    val otpToken: String,
    val deviceId: String
)
