/*
 * A serializable request body with a refresh token, passcode, device id and device public key;
 * every field except passcode gets a snake_case JSON key.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenLiteRequestModel(
    @SerialName("refresh_token")
    val refreshToken: String,
    val passcode: String,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("device_public_key")
    val devicePublicKey: String
)
