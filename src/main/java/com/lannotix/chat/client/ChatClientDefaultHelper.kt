package com.lannotix.chat.client

import com.lannotix.sso.client.SsoClientManager

import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.await
import io.quateza.kmp.core.awaitOrNull

/**
 * Default [ChatClientManagerHelper] that takes the access token from [SsoClientManager],
 * falling back to an empty string when no token is available.
 */
class ChatClientDefaultHelper : ChatClientManagerHelper() {

    override suspend fun getAccessToken(): String? {
        with(Log) { this@ChatClientDefaultHelper.logDebug("getAccessToken") }
        val taskConfig = TaskConfig(3, 1000, 0)
        val accessTokenTask = Task.Builder().withScope().execute(taskConfig) {
            // A missing SSO manager, or getInstance throwing, yields an empty token instead of an
            // error.
            val ssoManager = runCatching { SsoClientManager.getInstance() }.getOrNull()
                ?: return@execute ""
            val accessToken = ssoManager.getAccessToken() ?: return@execute ""
            accessToken.await()
        }
        // "" rather than null when no token is available, also once the retries have failed.
        return accessTokenTask.awaitOrNull() ?: ""
    }

}
