/*
 * Holds authenticator request options; every field is nullable and defaults to null, so any absent
 * JSON key decodes as null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatorOption(
    val rpId: String? = null,
    val challenge: String? = null,
    val allowCredentials: Array<AllowCredential>? = null,
    val timeout: Int? = null,
    val userVerification: String? = null
)
