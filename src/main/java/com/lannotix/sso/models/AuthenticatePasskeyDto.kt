/*
 * Holds one passkey authentication result, with every field nullable and defaulting to null, so
 * JSON missing any of them still decodes.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticatePasskeyDto(
    val rawId: String? = null,
    val id: String? = null,
    val authenticatorAttachment: String? = null,
    val type: String? = null,
    val response: AuthenticatePasskeyResponseDto? = null
)
