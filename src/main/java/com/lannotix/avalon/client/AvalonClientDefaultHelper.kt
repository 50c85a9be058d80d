/*
 * Reads the access token, refresh token and user id from the SSO client manager. If getInstance
 * throws, or a value is missing, the result is an empty string, so these overrides return ""
 * rather than null.
 */
package com.lannotix.avalon.client

import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.await

open class AvalonClientDefaultHelper : AvalonClientManagerHelper() {
    override suspend fun getAccessToken(): String? {
        val manager = kotlin.runCatching { SsoClientManager.getInstance() }.getOrNull() ?: return ""
        return manager.accessToken?.await() ?: ""
    }

    override suspend fun getRefreshToken(): String? {
        val manager = kotlin.runCatching { SsoClientManager.getInstance() }.getOrNull() ?: return ""
        return manager.refreshToken?.await() ?: ""
    }

    override suspend fun getUserId(): String? {
        return kotlin.runCatching { SsoClientManager.getInstance() }.getOrNull()?.userId ?: ""
    }
}
