/*
 * Suspending ChatClientManager extension that passes its five arguments unchanged to repo and
 * returns the resulting services list response.
 */
package com.lannotix.chat.client

import com.lannotix.chat.models.GridItemDataResponse

suspend fun ChatClientManager.getServicesList(channelUrl: String, userId: String, appId:String, accessToken: String, sessionId: String): GridItemDataResponse {
    return this.repo.getServicesList(channelUrl, userId, appId, accessToken, sessionId)
}
