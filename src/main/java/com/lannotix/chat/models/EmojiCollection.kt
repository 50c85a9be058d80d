package com.lannotix.chat.models

import kotlinx.serialization.Serializable

// a named collection of emojis

@Serializable
data class EmojiCollection(
    val id: String,
    val name: String,
    val iconUrl: String,
    val list: List<Emoji>
)
