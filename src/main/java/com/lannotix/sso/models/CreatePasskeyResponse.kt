/*
 * Serializable record of credential ids, attachment, type, nested response, user and device ids;
 * every field defaults to null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class CreatePasskeyResponse(
    val rawId: String? = null,
    val authenticatorAttachment: String? = null,
    val type: String? = null,
    val id: String? = null,
    val response: Response? = null,
    val userId: String? = null,
    val deviceId: String? = null
)
