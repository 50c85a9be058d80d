/*
 * Serializable request body holding a required refresh token, with an empty companion that hosts
 * the converter extensions.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequestBody(
    val refreshToken: String,
) {
    companion object
}
