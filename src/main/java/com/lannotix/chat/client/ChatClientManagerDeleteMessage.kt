/*
 * Hands message deletion to the repository; the declared Unit return type drops any value that
 * call produces.
 */
package com.lannotix.chat.client

internal suspend fun ChatClientManager.deleteMessage(channelUrl: String, msgId: String): Unit = run {
	repo.deleteMessage(channelUrl, msgId)
}
