/*
 * Adds a bearer token to each non-login request, fetching a JWT with fixed credentials on every
 * call and recording the result in preferences.
 */
package com.lannotix.sso.cms

import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.bigclick.model.CreditAccountTokenRequest
import com.lannotix.sso.userInfo.UserInfoApiRepository
import kotlinx.coroutines.runBlocking
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentHeaderAccountInterceptor : Interceptor, KoinComponent {
    private val preferenceHelper by inject<IPreferenceHelper>()
    private val userInfoRepository by inject<UserInfoApiRepository>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Login is matched by path suffix and passes through untouched, without a token fetch.
        val isLogin = request.url.encodedPath.endsWith("fp/authentication/auth/login")

        if (isLogin) {
            return chain.proceed(request)
        }
        var authToken: String? = null

        // runBlocking bridges the suspend repository call into the synchronous intercept, so the
        // calling thread waits for the token.
        runBlocking {
            try {
                authToken = userInfoRepository.getJwtToken(
                        CreditAccountTokenRequest(
                                ConstantHolder.GET_JWT_TOKEN_USERNAME
                                , ConstantHolder.getJwtCreditAccountPassword())
                )
            } catch (ex: Exception) {
                // A failed fetch is only logged, leaving authToken null for the check below.
                CrashlyticsHolder.logException(ex)
            }
        }

        // This runs before the null check, so a failed fetch overwrites the stored token with an
        // empty string.
        preferenceHelper.accountJWTToken = authToken ?: ""

        val builder = request.newBuilder()
        // An IOException surfaces to the caller as a network failure, and the request is not sent.
        val token = authToken ?: throw IOException("Account token unavailable")
        builder.addHeader("Authorization", "Bearer $token")
        return chain.proceed(builder.build())
    }
}
