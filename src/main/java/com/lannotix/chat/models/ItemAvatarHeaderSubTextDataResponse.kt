package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * A page of the chat landing list: its rows, the token of the next page and the upper limit the
 * screen passes on as its lower bound.
 */
@Serializable
data class ItemAvatarHeaderSubTextDataResponse(
    val data: List<ItemAvatarHeaderSubTextData>? = emptyList(),
    val next: String? = "",
    val upperLimit: String? = null
)
