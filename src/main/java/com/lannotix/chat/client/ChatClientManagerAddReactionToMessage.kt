/*
 * Forwards a reaction for one message in a channel to the repository and returns the repository's
 * result.
 */
package com.lannotix.chat.client

import com.lannotix.chat.models.ReactionRequest

internal suspend fun ChatClientManager.addReactionToMessage(channelUrl: String, msgId: String, reactionReq: ReactionRequest) = run {
	repo.addReactionToMessage(channelUrl, msgId, reactionReq)
}
