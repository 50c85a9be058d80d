/*
 * Serializable mute response whose fields default to empty strings and an empty MuteChannelData.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MuteNotificationOptionsResponse(
    val status: String? = "",
    val message: String? = "",
    val data: MuteChannelData? = MuteChannelData()
)
