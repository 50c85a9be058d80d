/*
 * Suspending extension forwarding the channel URL and user ID list to repo.removeUserAsAdmin.
 */
package com.lannotix.chat.client

suspend fun ChatClientManager.removeUserAsAdmin(channelUrl: String, userIds: List<String>) {
    this.repo.removeUserAsAdmin(channelUrl, userIds)
}
