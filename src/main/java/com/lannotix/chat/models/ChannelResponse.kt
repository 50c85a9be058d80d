/*
 * Serializable model holding a list of group channels and a next string.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable data class ChannelResponse(
    val channels: List<GroupChannel>,
    val next: String
)
