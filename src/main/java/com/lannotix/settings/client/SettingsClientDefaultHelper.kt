/*
 * Supplies SSO-backed credentials and login state to the settings client, fetching each credential
 * inside a task and substituting "NA" when no value comes back.
 */
package com.lannotix.settings.client

import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.await
import io.quateza.kmp.core.awaitOrNull

open class SettingsClientDefaultHelper : SettingsClientManagerHelper() {

    override suspend fun getClientAPIKey(): String? {
        // A null task result becomes "NA", so this never returns null.
        return Task.Builder()
            .withScope()
            .execute(TaskConfig(3, 400, 0)) {
                SsoClientManager.getInstance().getClientAPIKey().await()
            }.awaitOrNull() ?: "NA"
    }

    override suspend fun getIdToken(): String? {
        Log.logDebug(this, "getIdToken")
        return Task.Builder()
            .withScope()
            .execute(TaskConfig(3, 100, 0)) {
                SsoClientManager.getInstance().getIdToken().await()
            }.awaitOrNull() ?: "NA"
    }

    override fun isLoggedIn(): Boolean {
        // Reports false when no SSO manager instance exists.
        return SsoClientManager.getInstanceOrNull()?.isLoggedIn() ?: false
    }
}
