/*
 * Suspending extension forwarding channel URL and name to repo and returning the GroupChannel it
 * yields.
 */
package com.lannotix.chat.client

import com.lannotix.chat.models.GroupChannel

suspend fun ChatClientManager.manageChannel(channelUrl: String, name: String): GroupChannel {

    return this.repo.manageChannel(channelUrl, name)
}
