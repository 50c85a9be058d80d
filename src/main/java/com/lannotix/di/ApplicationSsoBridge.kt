/*
 * Adapts an SsoClientManager taken from a Koin scope to SsoBridge. Most getters suspend on the
 * manager's asynchronous result and return an empty string when the awaited value is null. The
 * user id and login checks read the manager directly.
 */
package com.lannotix.di

import com.lannotix.core.utils.SsoBridge
import com.lannotix.core.utils.tryCatch
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.LoginMethod
import io.quateza.kmp.core.awaitOrNull
import org.koin.core.scope.Scope

/**
 * Exposes the session data of [SsoClientManager] through [SsoBridge].
 * Missing values are returned as empty strings.
 */
class ApplicationSsoBridge(scope: Scope) : SsoBridge {
    private val unusedScopeLazy: Lazy<Scope> = lazy { scope }
    /**
     * scope.get() runs only on the first access of ssoClientManager, not at construction, so any
     * resolution failure surfaces at that first call.
     */
    private val ssoClientManagerLazy: Lazy<SsoClientManager> = lazy { scope.get() }

    override suspend fun getAccessToken(): String =
            ssoClientManager.getAccessToken().awaitOrNull() ?: ""

    override suspend fun getApiKey(): String =
            ssoClientManager.getClientAPIKey().awaitOrNull() ?: ""

    override suspend fun getClientId(): String =
            ssoClientManager.getClient().awaitOrNull()?.id ?: ""

    override suspend fun getRefreshToken(): String =
            ssoClientManager.getRefreshToken().awaitOrNull() ?: ""

    val ssoClientManager: SsoClientManager by ssoClientManagerLazy

    override suspend fun getUserEmail(): String =
            ssoClientManager.getUser().awaitOrNull()?.username ?: ""

    override fun getUserId(): String = ssoClientManager.getUserId() ?: ""

    override fun isLoggedIn(): Boolean = ssoClientManager.isLoggedIn()

    override fun refreshSsoClient(
        refreshToken: String?,
        accessToken: String?,
        userId: String?,
        loginMethod: String?
    ) {
        // An unknown login method name falls back to null
        val method = loginMethod?.let { tryCatch { LoginMethod.valueOf(it) }.getOrNull() }
        // The refresh token is passed both inside the response and as reloadSession's first
        // argument. All values go through as given, nulls included.
        val accessTokenResponse = AccessTokenResponse(
            accessToken,
            refreshToken,
            userId,
            loginMethod = method
        )
        ssoClientManager.reloadSession(refreshToken, accessTokenResponse)
    }
}
