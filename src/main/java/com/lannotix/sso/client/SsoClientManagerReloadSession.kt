/*
 * Adopts a caller-supplied refresh token or token response into the repository's login state when
 * it is usable, then initializes login status from the repository.
 */
package com.lannotix.sso.client

import com.lannotix.sso.models.AccessTokenResponse
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Utils
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineScope

class SsoClientManagerReloadSession internal constructor(
    private val refreshToken: String?,
    private val response: AccessTokenResponse?,
    private val manager: SsoClientManager
){
    suspend operator fun invoke(scope: CoroutineScope) {

        Log.logDebug(scope, "reload Sso Client Manager session.")

        // accept a still-valid provided token, or a response that carries its own refresh token
        if (!refreshToken.isNullOrEmpty() && !Utils.hasJwtExpired(refreshToken, 5 * 60) || response?.refreshToken != null) {
            // Because && binds tighter than ||, a response carrying a refresh token is accepted
            // even when the separate refreshToken is null or has expired.
            try {
                // The full response takes precedence; without one, a response holding only the
                // refresh token is built.
                manager.repository.handleLoginStatus(response ?: AccessTokenResponse(refreshToken = refreshToken))
                Log.logDebug(scope, "sdk's refresh token has been replaced with provided refresh token.")
            } catch (e: Exception) {
                Log.logDebug(scope, "Failed to accept old refresh token")
                // The failure goes to the listener instead of being thrown, so initialization
                // below still runs.
                ClientException.listener(e)
            }
        }else{
            Log.logDebug(scope, "provided refresh token has been ignored.")
        }

        // This runs on every path, whether the token was accepted, ignored or failed.
        manager.repository.initLoginStatus()
    }
}
