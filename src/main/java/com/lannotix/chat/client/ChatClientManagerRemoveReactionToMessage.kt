/*
 * Suspending extension that forwards the channel URL, message ID and reaction request unchanged to
 * repo and returns the Message it produces.
 */
package com.lannotix.chat.client

import com.lannotix.chat.models.Message
import com.lannotix.chat.models.ReactionRequest

suspend fun ChatClientManager.removeReactionToMessage(
    channelUrl: String,
    messageId: String,
    request: ReactionRequest
): Message {
    return this.repo.removeReactionToMessage(channelUrl, messageId, request)
}
