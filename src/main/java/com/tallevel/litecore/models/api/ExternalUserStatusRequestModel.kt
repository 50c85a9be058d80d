/*
 * Request body serialized as client_id and external_uid; the saUidJwt property is written under
 * external_uid.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExternalUserStatusRequestModel(
    @SerialName("client_id") val clientId: String,
    @SerialName("external_uid") val saUidJwt: String
)
