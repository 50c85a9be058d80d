/*
 * OkHttp interceptor that rebuilds each request with JSON content type and Origin headers. It also
 * adds the API key, Authorization and client id headers for whichever of those values the
 * preference helper returns as non-null.
 */
package com.lannotix.remote.sso

import com.lannotix.core.utils.prefrences.IPreferenceHelper

import okhttp3.Interceptor
import okhttp3.Response

class SSOHeaderInterceptor constructor(private val preferenceHelper: IPreferenceHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Origin", "<ORIGIN_APP_ID>")
        preferenceHelper.getApiKey()?.let { builder.addHeader("X-Api-Key", it) }
        // The stored access token becomes the whole Authorization value, with no Bearer prefix
        // added by this code.
        preferenceHelper.getAccessToken()?.let { builder.addHeader("Authorization", it) }
        preferenceHelper.getClientId()?.let { builder.addHeader("x-aa-client-id", it) }

        return chain.proceed(builder.build())
    }
}
