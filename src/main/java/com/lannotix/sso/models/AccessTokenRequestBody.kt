/*
 * Serializable login request in which optIn2FA defaults to false and the two-factor and device
 * fields default to null, so they can be left out.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class AccessTokenRequestBody(
    val username: String,
    val password: String,
    val optIn2FA: Boolean = false,
    val dialingCode: String? = null,
    val phoneNumber: String? = null,
    val otp: String? = null,
    val status: String? = null,
    val deviceId: String? = null
)
