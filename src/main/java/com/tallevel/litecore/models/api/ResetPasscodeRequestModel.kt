/*
 * Serializable passcode-reset request holding a phone number, OTP token, passcode,
 * string-to-string credential map, time zone and device id.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasscodeRequestModel(
    val phoneNum: String,
    val otpToken: String,
    val passcode: String,
    val credentials: Map<String, String>,
    val timeZone: String,
    val deviceId: String
)
