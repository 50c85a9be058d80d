/*
 * Serializable request data: the relying-party id and challenge are required, while timeout,
 * allowed credentials and user verification default to null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatePasskeyRequestPublicKey(
    val rpId: String,
    val challenge: String,
    val timeout: Long? = null,
    val allowCredentials: List<KeyCredential>? = null,
    val userVerification: String? = null
)
