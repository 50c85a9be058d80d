/*
 * OkHttp interceptor that copies each outgoing request and adds fixed JSON content type and Origin
 * headers. It then adds the API key, access token and client id headers only when the preference
 * helper returns a non-null value for each.
 */
package com.lannotix.remote.sso

import com.lannotix.core.utils.prefrences.IPreferenceHelper

import okhttp3.Interceptor
import okhttp3.Response

class SSOGamesHeaderInterceptor constructor(private val preferenceHelper: IPreferenceHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Origin", "<ORIGIN_APP_ID>")
        preferenceHelper.getApiKey()?.let { builder.addHeader("X-Api-Key", it) }
        // The access token is sent with a Bearer prefix here, whereas SSOHeaderInterceptor sends
        // the stored value as is.
        preferenceHelper.getAccessToken()?.let { builder.addHeader("Authorization", "Bearer $it") }
        preferenceHelper.getClientId()?.let { builder.addHeader("x-aa-client-id", it) }

        return chain.proceed(builder.build())
    }
}
