/*
 * Serializable message payload. message and messageType have no defaults, so JSON being decoded
 * must contain them.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MessageDto(
    val message: String,
    val messageType: String,
    val messageSubType: String? = null,
    val parentMessageId: String? = "",
    val messageUrl: String? = null,
) {
    /**
     * Empty, so converter extensions can target MessageDto.Companion.
     */
    companion object {}
}
