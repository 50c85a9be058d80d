/*
 * Suspending extension that hands the channel URL and user ID list to repo unchanged.
 */
package com.lannotix.chat.client

suspend fun ChatClientManager.inviteUserIds(channelUrl: String, userIds: List<String>) {
    this.repo.inviteUserIds(channelUrl, userIds)
}
