package com.lannotix.cnh.client

import com.lannotix.cnh.models.ClientMessage
import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.await
import io.quateza.kmp.core.awaitOrNull

/**
 * Default [CnhClientManagerHelper]: the session of [SsoClientManager]; it shows no notification
 * and sends no token itself, which the app's own helper does.
 */
open class CnhClientDefaultHelper : CnhClientManagerHelper() {

    /** False when no SSO instance exists, without creating one. */
    override fun isLoggedIn(): Boolean = SsoClientManager.getInstanceOrNull()?.isLoggedIn() ?: false

    override suspend fun getAccessToken(): String? {
        Log.logDebug(this, "getAccessToken")
        return Task.Builder()
            .withScope()
            .execute(TaskConfig(3, 1000, 0)) {
                // A missing SSO manager yields an empty token instead of an error.
                val ssoManager = SsoClientManager.getInstanceOrNull() ?: return@execute ""
                ssoManager.getAccessToken().await()
            }.awaitOrNull()
    }

    override suspend fun getClientAPIKey(): String? {
        return Task.Builder()
            .withScope()
            .execute(TaskConfig(3, 400, 0)) {
                SsoClientManager.getInstance().getClientAPIKey().await()
            }.awaitOrNull()
    }

    override fun showNotification(
        tag: String,
        title: String,
        body: String,
        uri: String?,
        clientMessage: ClientMessage
    ) {
        Log.logDebug(this, "showNotification $tag")
    }

    override fun restFCMToken() {
        Log.logDebug(this, "restFCMToken")
    }
}
