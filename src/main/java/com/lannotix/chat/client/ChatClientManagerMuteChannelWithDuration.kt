/*
 * Suspending extension passing the channel URL and duration string to repo and returning its
 * GroupChannel.
 */
package com.lannotix.chat.client

import com.lannotix.chat.models.GroupChannel

suspend fun ChatClientManager.muteChannelWithDuration(channelUrl: String, duration: String): GroupChannel {
    return this.repo.muteChannelWithDuration(channelUrl, duration)
}
