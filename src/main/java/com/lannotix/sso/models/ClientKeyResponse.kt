/*
 * Serializable id and API key pair, each optional and defaulting to null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class ClientKeyResponse(
    val id: String? = null,
    val apiKey: String? = null
)
