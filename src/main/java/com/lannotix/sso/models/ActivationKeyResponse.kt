/*
 * Serializable response with a nullable username that has no default value.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
public data class ActivationKeyResponse(
    public val username: String?,
)
