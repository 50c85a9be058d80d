package com.lannotix.postbooking.mmb

import com.lannotix.core.utils.SsoManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The headers of the MMB flight calls made through FlightServiceFactory: JSON content, the app's
 * SSO API key and, for a logged-in user, the access token SSOSessionInterceptor has kept fresh.
 */
class FlightHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
        SsoManager.getApiKey().takeIf { it.isNotEmpty() }?.let { builder.addHeader("X-Api-Key", it) }
        if (SsoManager.isLoggedIn()) {
            SsoManager.getAccessToken().takeIf { it.isNotEmpty() }?.let { builder.addHeader("Authorization", it) }
        }
        return chain.proceed(builder.build())
    }
}
