package com.lannotix.chat.models

import kotlinx.serialization.Serializable

// each emoji of collection

@Serializable
data class Emoji(
    val id: String,
    val name: String,
    val tag: String,
    val iconUrl: String)
