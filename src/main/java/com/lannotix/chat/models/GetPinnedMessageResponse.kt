package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/** The pinned messages of one channel. */
@Serializable
data class GetPinnedMessageResponse(
    val pinnedMessages: List<PinnedMessage> = emptyList()
)
