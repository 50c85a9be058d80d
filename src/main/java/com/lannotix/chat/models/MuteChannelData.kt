/*
 * Serializable payload whose mute duration defaults to a new MuteDurationList when absent.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MuteChannelData(
    val muteChannelDuration: MuteDurationList? = MuteDurationList()
)
