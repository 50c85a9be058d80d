/*
 * Serializable login request body holding an external id, sent under the key external_uid_jwt, and
 * a client id.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LoginFullRequestModel(
    @SerialName("external_uid_jwt") val externalId: String,
    @SerialName("client_id") val clientId: String
)
