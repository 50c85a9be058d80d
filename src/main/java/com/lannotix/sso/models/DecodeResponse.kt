/*
 * Serializable holder of eight optional string fields that can be written to and read from JSON.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so JSON without that key still decodes.
 */
@Serializable
data class DecodeResponse(
    val iss: String? = null,
    val exp: String? = null,
    val iat: String? = null,
    val sub: String? = null,
    val clientId: String? = null,
    val userId: String? = null,
    val type: String? = null,
    val sessionId: String? = null,
)
