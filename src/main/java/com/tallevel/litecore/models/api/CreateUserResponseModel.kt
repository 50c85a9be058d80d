/*
 * Serializable holder carrying a single OTP token string.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateUserResponseModel(
    val otpToken: String,
)
