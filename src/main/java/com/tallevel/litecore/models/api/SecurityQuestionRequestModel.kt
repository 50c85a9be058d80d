/*
 * Serializable security-question request with the same fields as the passcode-reset request except
 * the passcode.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class SecurityQuestionRequestModel(
    val phoneNum:String,
    val otpToken: String,
    val credentials: Map<String,String>,
    val timeZone: String,
    val deviceId: String
)
