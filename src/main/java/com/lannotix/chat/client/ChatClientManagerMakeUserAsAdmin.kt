/*
 * Suspending extension forwarding the channel URL and user ID list to repo.makeUserAsAdmin
 * unchanged.
 */
package com.lannotix.chat.client

suspend fun ChatClientManager.makeUserAsAdmin(channelUrl: String, userIds: List<String>) {
    this.repo.makeUserAsAdmin(channelUrl, userIds)
}
