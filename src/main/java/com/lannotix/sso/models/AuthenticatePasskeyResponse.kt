/*
 * Holds the fields of a passkey authentication result, plus userId and purpose, as a data class
 * that kotlinx.serialization can serialize.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so JSON that leaves out any key still decodes.
 */
@Serializable
data class AuthenticatePasskeyResponse (
    val id: String? = null,
    val rawId: String? = null,
    val authenticatorAttachment: String? = null,
    val response: AuthenticatePasskeyResponseDto? = null,
    val type: String? = null,
    val clientExtensionResults: Map<String, String>? = null,
    val userId: String? = null,
    val purpose: String? = null,
)
