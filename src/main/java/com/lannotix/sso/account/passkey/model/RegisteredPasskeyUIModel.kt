/*
 * Display form of a passkey: createdAt and lastUsedAt hold formatted strings, whereas updatedAt
 * remains a raw Long.
 */
package com.lannotix.sso.account.passkey.model

data class RegisteredPasskeyUIModel(
    val id: String,
    val name: String,
    val icon: String?,
    val iconUrl: String?,
    val createdAt: String?,
    val aaguid: String?,
    val credentialDeviceType: String?,
    val updatedAt: Long?,
    val authCounter: Int?,
    val lastUsedAt: String?,
    val isThisDevice: Boolean?
)
