/*
 * Adds a bearer token to every outgoing request except login calls, and fetches that token again
 * for each such request. The OkHttp thread is blocked with runBlocking while the repository call
 * runs. The result is saved to preferences and then sent in the Authorization header.
 */
package com.lannotix.sso.userInfo

import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.bigclick.model.CreditAccountTokenRequest

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentHeaderAccountInterceptor : Interceptor, KoinComponent {
    private val preferenceHelper: IPreferenceHelper by inject()
    private val userInfoRepository: UserInfoApiRepository by inject()
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // This is a substring match on the encoded path, so any path that contains this segment
        // passes through without a header.
        if (request.url.encodedPath.contains("fp/authentication/auth/login")) {
            return chain.proceed(request)
        } else {
            var token: String? = null
            runBlocking {
                try {
                    token = userInfoRepository.getJwtToken(
                        CreditAccountTokenRequest(
                            ConstantHolder.GET_JWT_TOKEN_USERNAME,
                            ConstantHolder.getJwtCreditAccountPassword()
                        )
                    )
                } catch (e: Exception) {
                    // On failure the exception is only logged and token stays null, so both the
                    // saved value and the header's token part become empty.
                    CrashlyticsHolder.logException(e)
                }
            }
            preferenceHelper.accountJWTToken = token ?: ""
            return chain.proceed(
                request.newBuilder()
                    .addHeader("Authorization", "Bearer ${token ?: ""}")
                    .build()
            )
        }
    }
}
