/*
 * Holds a chat user's profile, presence and login flags as an immutable record that
 * kotlinx.serialization can encode and decode.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a key uses that default instead of
 * failing.
 */
@Serializable
data class User(
    val nickname: String? = "",
    val metadata: Map<String, String>? = null,
    val userId: String? = "",
    val loyaltyId: String? = "",
    val profileUrl: String? = "",
    val isOnline: Boolean? = false,
    val isActive: Boolean? = false,
    val isCreated: Boolean? = false,
    val phoneNumber: String? = "",
    val requireAuthForProfileImage: Boolean? = false,
    val lastSeenAt: Long? = 0L,
    val discoveryKeys: List<String>? = emptyList(),
    val preferredLanguages: List<String>? = emptyList(),
    val hasEverLoggedIn: Boolean? = false
)
