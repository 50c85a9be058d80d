/*
 * Adds fixed JSON and channel headers to every outgoing Bounce request, plus an Authorization
 * header when a stored JWT exists.
 */
package com.lannotix.postbooking.bounce

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

class BounceHeaderInterceptor(private val channelHash: String, private val iPreferenceHelper: IPreferenceHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Channel-Hash", channelHash)
            .addHeader("Accept", "application/json")

        // The token is read on each request, so a newly stored token applies at once; a null token
        // sends no Authorization header.
        iPreferenceHelper.bounceJWTToken?.let {
            requestBuilder.addHeader("Authorization", it)
        }

        return chain.proceed(requestBuilder.build())
    }
}
