/*
 * Before each request, checks the stored tokens and, when needed, makes a blocking call to fetch a
 * client key, log in again with stored credentials, or refresh the token. Any successful response
 * body is saved through SessionTokenManager. The original request proceeds whatever the outcome,
 * so a failed call only means nothing is saved.
 */
package com.lannotix.remote.sso

import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.remote.sso.login.model.LoginRequest
import com.lannotix.remote.sso.login.model.LoginResponse
import com.lannotix.remote.sso.session.SessionRepository
import com.lannotix.remote.sso.session.SessionTokenManager
import com.lannotix.remote.sso.session.model.ClientKeyResponse
import com.lannotix.remote.sso.session.model.RefreshAccessTokenRequest
import com.lannotix.remote.sso.session.model.RefreshTokenResponse

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class SSOSessionInterceptor constructor(
            private val sessionRepository: SessionRepository,
            private val preferenceHelper: IPreferenceHelper
        ) : Interceptor {

    private val sessionTokenManager: SessionTokenManager =
        SessionTokenManager(preferenceHelper)

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Both branches forward the same request. The newBuilder copy keeps its URL and headers,
        // and headers set by later interceptors are added after this step.
        if (refreshSession()) {
            return chain.proceed(original.newBuilder().build())
        } else {
            return chain.proceed(original)
        }
    }

    /**
     * Synchronized, so concurrent requests through one interceptor run the token checks and any
     * network call one at a time. Each call executes synchronously on the requesting thread.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun refreshSession(): Boolean {

        // A missing or expired access token leads to a client key fetch. The method then returns
        // true even if that call failed, without trying the login or refresh branches.
        if (!sessionTokenManager.hasAccessToken() || sessionTokenManager.isAccessTokenExpired()) {

            val response: retrofit2.Response<ClientKeyResponse>? =
                    sessionRepository.getClientKey().execute()
            var model: ClientKeyResponse? = null

            if (response != null && response.isSuccessful() && response.body() != null) {
                model = response.body()
            }

            if (model != null) {
                sessionTokenManager.saveClientKey(model)
            }

            return true
        } else if (sessionTokenManager.hasIdToken() && sessionTokenManager.isIdTokenExpired()) {

            // The stored username and password are decrypted before the login request is built
            // from them.
            val username = CoreUtils.decrypt(preferenceHelper.getUsername())
            val password = CoreUtils.decrypt(preferenceHelper.getPassword())

            // Without stored credentials, fall through to the refresh check
            if (!username.isBlank() && !password.isBlank()) {

                val response: retrofit2.Response<LoginResponse>? =
                    sessionRepository.login(LoginRequest(username, password)).execute()
                var model: LoginResponse? = null

                if (response != null && response.isSuccessful() && response.body() != null) {
                    model = response.body()
                }

                if (model != null) {
                    sessionTokenManager.saveLoginResponse(model)
                }

                return true
            }

        }

        // Runs only when a refresh token exists and is reported expired. The current access token
        // is sent with it, or an empty string when there is none.
        if (sessionTokenManager.hasRefreshToken() && sessionTokenManager.isRefreshTokenExpired()) {

            val refreshToken = sessionTokenManager.getRefreshToken()
            if (refreshToken == null) {
                return false
            }

            val response: retrofit2.Response<RefreshTokenResponse>? =
                    sessionRepository.refresh(sessionTokenManager.getAccessToken() ?: "", RefreshAccessTokenRequest(refreshToken!!)).execute()
            var model: RefreshTokenResponse? = null

            if (response != null && response.isSuccessful() && response.body() != null) {
                model = response.body()
            }

            if (model != null) {
                sessionTokenManager.saveRefreshTokenResponse(model)
            }

            return true
        }
        // Reached when no branch made a network call; intercept forwards the request the same way
        // in both cases.
        return false
    }
}
