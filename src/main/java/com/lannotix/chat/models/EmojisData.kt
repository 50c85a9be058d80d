/*
 * Top-level emoji payload: the collections plus a version string.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class EmojisData(val collection: List<EmojiCollection>, val version: String)
