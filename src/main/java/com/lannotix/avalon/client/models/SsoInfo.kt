/*
 * Serializable record of an access token, refresh token and user id.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.Serializable

@Serializable
public data class SsoInfo(
    val accessToken: String,
    val refreshToken: String,
    val userId: String
)
