/*
 * Holds the token pair decoded from a login reply through kotlinx.serialization.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The expiry arrives under expiring_at and stays unparsed text.
 */
@Serializable
data class LoginResponseModel(
    @SerialName("access_token")
    val accessToken: String,

    @SerialName("refresh_token")
    val refreshToken: String,

    @SerialName("expiring_at")
    val expiresIn: String
)
