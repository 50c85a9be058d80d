/*
 * Forwards the conversation-list query to the repository unchanged, including a limit given as a
 * string.
 */
package com.lannotix.chat.client

internal suspend fun ChatClientManager.getConversationList(mobileUUID: String, mobileNumber: String, sourceName: String, sortBy: String, limit: String) = run {
	repo.getConversationList(mobileUUID, mobileNumber, sourceName, sortBy, limit)
}
