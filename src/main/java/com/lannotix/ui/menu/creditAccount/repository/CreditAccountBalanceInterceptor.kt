/*
 * Interceptor that adds two headers to every outgoing request before passing it on. It first asks
 * the session repository to refresh if needed. It then signs a new JWT from the issuer and secret
 * key as the bearer Authorization value and attaches the current access token.
 */
package com.lannotix.ui.menu.creditAccount.repository

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.jwt.JwtToken
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.remote.session.SessionRepository
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CreditAccountBalanceInterceptor(private val iss: String, private val secretKey: String) :
    Interceptor, KoinComponent {
    private val prefrencesHelper: IPreferenceHelper by inject()
    private val sessionRepository: SessionRepository by inject()
    override fun intercept(chain: Interceptor.Chain): Response {
        // Runs before the access token is read, so the header carries whatever token exists after
        // any refresh.
        sessionRepository.refreshTokenINeeded()
        val apiKey = JwtToken.instance.createJwtToken(iss, secretKey)
        val token = SsoManager.instance.getAccessToken()
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $apiKey")
            .addHeader("ssoAccessToken", "$token")
        return chain.proceed(requestBuilder.build())
    }
}
