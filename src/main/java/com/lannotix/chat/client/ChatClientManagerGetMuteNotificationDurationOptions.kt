/*
 * Suspending ChatClientManager extension that passes all five arguments unchanged to repo and
 * returns its mute duration options response.
 */
package com.lannotix.chat.client

import com.lannotix.chat.models.MuteNotificationOptionsResponse

suspend fun ChatClientManager.getMuteNotificationDurationOptions(channelUrl: String, userId: String, appId:String, accessToken: String, sessionId: String): MuteNotificationOptionsResponse {
    return this.repo.getMuteNotificationsDurationOptions(channelUrl, userId, appId, accessToken, sessionId)
}
