/*
 * Serializable passcode-reset response whose only field is an OTP token string.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasscodeResponseModel(
    val otpToken: String,
)
