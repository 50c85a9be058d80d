package com.lannotix.postbooking.mmb.search.flight

import com.lannotix.core.utils.SsoManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The headers of the MMB flight search (the user-management service's validate-and-link): JSON
 * content, the app's SSO API key and, for a logged-in user, the access token that
 * SSOSessionInterceptor has just kept fresh. A missing key or token leaves its header out.
 */
class MMBFlightSearchHeaderInterceptor : Interceptor {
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
