/*
 * Fetches a single message, identified by its channel and message id, through the repository.
 */
package com.lannotix.chat.client

internal suspend fun ChatClientManager.getMessageById(channelUrl: String, msgId: String) = run {
	repo.getMessageById(channelUrl, msgId)
}
