package com.lannotix.core.utils

/**
 * Bridge interface for SSO operations
 */
interface SsoBridge {
    /**
     * Returns the current API key
     */
    suspend fun getApiKey(): String?

    /**
     * Returns the current client ID
     */
    suspend fun getClientId(): String?

    /**
     * Returns the current access token
     */
    suspend fun getAccessToken(): String?

    /**
     * Returns the current refresh token
     */
    suspend fun getRefreshToken(): String?

    /**
     * Returns the current user email
     */
    suspend fun getUserEmail(): String?

    /**
     * Returns the current user ID
     */
    fun getUserId(): String

    /**
     * Updates SSO client with new session data
     */
    fun refreshSsoClient(
        refreshToken: String?,
        accessToken: String?,
        userId: String?,
        loginMethod: String?
    )

    /**
     * Returns true if user is logged in
     */
    fun isLoggedIn(): Boolean
}
