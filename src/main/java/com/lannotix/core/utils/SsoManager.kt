package com.lannotix.core.utils

import android.content.SharedPreferences
import com.lannotix.core.CoreManager
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent

/**
 * Wrapper to access SSO logic through the [SsoBridge] resolved from Koin.
 */
object SsoManager {
    /** The object itself, for the callers written against its Java form (SsoManager.instance). */
    val instance: SsoManager get() = this

    /**
     * Resolved from Koin on every call; Koin throws if no SsoBridge is registered.
     */
    fun getBridge(): SsoBridge = KoinJavaComponent.get(SsoBridge::class.java)

    /**
     * Blocks the calling thread until the bridge returns; coroutine code should use the suspend
     * variant.
     */
    fun getAccessToken(): String = runBlocking { getBridge().getAccessToken().orEmpty() }
    suspend fun suspendGetAccessToken(): String = getBridge().getAccessToken().orEmpty()

    fun getRefreshToken(): String = runBlocking { getBridge().getRefreshToken().orEmpty() }
    suspend fun suspendGetRefreshToken(): String = getBridge().getRefreshToken().orEmpty()

    fun getApiKey(): String = runBlocking { getBridge().getApiKey().orEmpty() }
    suspend fun suspendGetApiKey(): String = getBridge().getApiKey().orEmpty()

    fun getClientId(): String = runBlocking { getBridge().getClientId().orEmpty() }
    suspend fun suspendGetClientId(): String = getBridge().getClientId().orEmpty()

    /**
     * Calls the bridge directly without runBlocking and has no suspend variant, like isLoggedIn.
     */
    fun getUserId(): String = getBridge().getUserId()
    val userId: String @JvmName("userId") get() = getUserId()

    fun getUserEmail(): String = runBlocking { getBridge().getUserEmail().orEmpty() }
    suspend fun suspendGetUserEmail(): String = getBridge().getUserEmail().orEmpty()

    fun refreshSsoClient(
        refreshToken: String? = null,
        accessToken: String? = null,
        userId: String? = null,
        loginMethod: String? = null
    ) {
        getBridge().refreshSsoClient(refreshToken, accessToken, userId, loginMethod)
    }

    fun isLoggedIn(): Boolean = getBridge().isLoggedIn()

    /** Whether sessions go through the SSO client (the remote flag that GlobalApplicationHelper.ssoClientEnabled reads). */
    fun isClientEnabled(): Boolean = CoreManager.isFlagEnabled("enable_sso_client_v2", 1L)

    /**
     * For a signed-in user (a non-blank email), turns each text value that is stored encrypted
     * (a [SecureCryptography] payload) back into its plain text; other values stay as they are.
     */
    fun decryptPreferences(preferences: SharedPreferences, email: String) {
        if (email.isBlank()) return
        val cryptography = SecureCryptography()
        val editor = preferences.edit()
        preferences.all.forEach { (key, value) ->
            if (value is String) {
                runCatching { cryptography.decrypt(value) }.onSuccess { editor.putString(key, it) }
            }
        }
        editor.apply()
    }
}
