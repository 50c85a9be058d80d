/*
 * Holds a group channel's name, member and operator ID lists, flags and cover URL as one
 * serializable record.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts missing keys; all but name also accept
 * explicit nulls.
 */
@Serializable
data class GroupChannelDto(
    val name: String = "",
    val data: String? = "",
    val userIds: List<String?>? = emptyList(),
    val operatorIds: List<String?>? = emptyList(),
    val customType: String? = "",
    val isSuper: Boolean? = false,
    val isPublic: Boolean? = false,
    val isEphemeral: Boolean? = false,
    val isDistinct: Boolean? = false,
    val coverUrl: String? = ""
)
