/*
 * Serializable key credential whose id, type and transports are all optional.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class KeyCredential(
    val id: String? = null,
    val type: String? = null,
    val transports: List<String>? = null,
)
