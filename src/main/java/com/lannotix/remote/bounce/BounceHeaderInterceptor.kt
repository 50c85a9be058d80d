/*
 * OkHttp interceptor that copies each outgoing request, adds JSON Content-Type and Accept headers
 * and the Channel-Hash given at construction, then hands the copy to the rest of the chain.
 */
package com.lannotix.remote.bounce

import com.lannotix.core.utils.prefrences.IPreferenceHelper

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class BounceHeaderInterceptor(private val channelHash: String,
                              private val preferenceHelper: IPreferenceHelper) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Channel-Hash", channelHash)
            .addHeader("Accept", "application/json")

        // The token is read on every request, so a changed token takes effect without rebuilding
        // the client. The header is added only when the token is not null.
        preferenceHelper.getAuthorizationToken()?.let {
            requestBuilder.addHeader("Authorization", it)
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
