/*
 * Serializable request body carrying an optional email, null by default.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
public data class ActivationKeyRequest(
    public val email: String? = null,
)
