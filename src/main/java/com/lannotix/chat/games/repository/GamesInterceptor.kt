/*
 * Adds language, loyalty, refresh-token and user-id headers to each outgoing OkHttp request. The
 * preference helper comes from Koin, and the token and user id come from SsoManager. Both are read
 * on every call, so each request carries the values current at that moment.
 */
package com.lannotix.chat.games.repository

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GamesInterceptor : Interceptor, KoinComponent {
    private val preferenceHelper: IPreferenceHelper by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // Add headers
        requestBuilder.addHeader("x-aa-lang", preferenceHelper.languageOrDefault)
        // The loyalty header is left out when no loyalty id is stored.
        preferenceHelper.userLoyalty?.let { loyaltyId ->
            requestBuilder.addHeader("x-aa-loyaltyid", loyaltyId)
        }
        // addHeader appends and does not replace, so a header already on the request with the same
        // name stays next to this one.
        requestBuilder.addHeader("x-aa-rtoken", SsoManager.getRefreshToken())

        // Add userId if available
        val userId = SsoManager.getUserId()
        // An empty user id means the header is not sent.
        if (userId.isNotEmpty()) {
            requestBuilder.addHeader("x-aa-userid", userId)
        }

        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
