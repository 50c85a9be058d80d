/*
 * Suspending extension forwarding the channel URL and user ID list to repo.removeUsersFromChannel.
 */
package com.lannotix.chat.client

suspend fun ChatClientManager.removeUsersFromChannel(channelUrl: String, userIds: List<String>) {
    this.repo.removeUsersFromChannel(channelUrl, userIds)
}
