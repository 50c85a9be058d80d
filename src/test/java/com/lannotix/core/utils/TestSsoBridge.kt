package com.lannotix.core.utils

/** The SSO session as a test sets it (tokens, user), recording each refresh that the app asks for. */
class TestSsoBridge(
    var user: String = "u1",
    var accessToken: String? = "a1",
    var refreshToken: String? = "r1",
    private val email: String? = "ana@example.com",
) : SsoBridge {
    val refreshed = mutableListOf<List<String?>>()
    override suspend fun getApiKey(): String? = null
    override suspend fun getClientId(): String? = null
    override suspend fun getAccessToken(): String? = accessToken
    override suspend fun getRefreshToken(): String? = refreshToken
    override suspend fun getUserEmail(): String? = email
    override fun getUserId(): String = user
    override fun refreshSsoClient(refreshToken: String?, accessToken: String?, userId: String?, loginMethod: String?) {
        refreshed += listOf(refreshToken, accessToken, userId, loginMethod)
    }
    override fun isLoggedIn(): Boolean = accessToken != null
}
