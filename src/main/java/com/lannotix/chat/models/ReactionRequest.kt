/*
 * Serializable request body carrying a single required reaction string.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class ReactionRequest(
    val reaction: String
)
