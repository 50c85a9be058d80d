/*
 * Suspending extension forwarding channel URL and name to repo.manageChannelNoResult, returning
 * nothing.
 */
package com.lannotix.chat.client

suspend fun ChatClientManager.manageChannelNoResult(channelUrl: String, name: String) {

    this.repo.manageChannelNoResult(channelUrl, name)
}
