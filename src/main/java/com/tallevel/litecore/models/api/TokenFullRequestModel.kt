/*
 * A serializable request body; @SerialName gives each field a snake_case JSON key, so externalId
 * is sent as external_uid_jwt.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenFullRequestModel(
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("external_uid_jwt")
    val externalId: String,
    @SerialName("client_id")
    val clientId: String
)
