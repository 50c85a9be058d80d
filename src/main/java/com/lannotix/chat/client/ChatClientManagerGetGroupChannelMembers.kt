/*
 * Asks the repository for a channel's members, passing the nullable limit through unchanged.
 */
package com.lannotix.chat.client

internal suspend fun ChatClientManager.getGroupChannelMembers(channelUrl: String, groupMemberOperator: String, limit: Int?) = run {
	repo.getGroupChannelMembers(channelUrl, groupMemberOperator, limit)
}
