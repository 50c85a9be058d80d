/*
 * Describes one registered passkey for kotlinx.serialization; only id and name are required, and
 * every other field is nullable.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Properties with null defaults may be left out of input data, and they decode as null.
 */
@Serializable
data class RegisteredPasskey(
    val id: String,
    val name: String,
    val deviceId: String? = null,
    val icon: String? = null,
    val iconUrl: String? = null,
    val createdAt: Long? = null,
    val aaguid: String? = null,
    val credentialDeviceType: String? = null,
    val updatedAt: Long? = null,
    val authCounter: Int? = null,
    val lastUsedAt: Long? = null,
    val isThisDevice: Boolean? = null
)
