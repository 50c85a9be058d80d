package com.lannotix.postbooking.mmb.search.flight

import com.lannotix.core.utils.SsoManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Common query parameters used with most of the API requests
 */

class MmbFlightSearchQueryParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalHttpUrl = originalRequest.url
        val httpUrlBuilder = originalHttpUrl.newBuilder()

        // With no client id, the request is sent without the clientId parameter.
        val clientId = SsoManager.getClientId()
        clientId?.let {
            // This appends, so a clientId already in the URL is kept alongside this one.
            httpUrlBuilder.addQueryParameter("clientId", it)
        }
        /* Common query parameters used with most of the API requests */

        // Add query parameters to the request's URL
        val newHttpUrl = httpUrlBuilder.build()

        // Request customization: replace the URL
        val requestBuilder = originalRequest.newBuilder()
           .url(newHttpUrl)

        return chain.proceed(requestBuilder.build())
    }
}
