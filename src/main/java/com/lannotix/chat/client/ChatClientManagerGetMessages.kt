/*
 * Gets a page of a channel's messages from the repository and converts the returned collection
 * into a typed array.
 */
package com.lannotix.chat.client

internal suspend fun ChatClientManager.getMessages(channelUrl: String, offset: Int, limit: Int, fromDate: String, toDate: String, reverse: Boolean) = run {
	repo.getMessages(channelUrl, offset, limit, fromDate, toDate, reverse).toTypedArray()
}
