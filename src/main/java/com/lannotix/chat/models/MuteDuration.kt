/*
 * Serializable mute duration record whose nullable fields default to empty or zero.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MuteDuration(
    val id: String? = "",
    val duration: Int? = 0,
    val text: String? = "",
    val name: String? = ""
)
