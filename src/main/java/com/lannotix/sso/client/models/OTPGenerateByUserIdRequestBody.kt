package com.lannotix.sso.client.models

import kotlinx.serialization.Serializable

/**
 * OTP Generate By Username Request Body
 *
 */
@Serializable
data class OTPGenerateByUserIdRequestBody(
    val newUsername: String,
    val cultureCode: String,
)
