/*
 * Adds an x-organization-id header with a fixed value to every request passing through this OkHttp
 * interceptor.
 */
package com.lannotix.universalsearch

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent

class SearchInterceptor : Interceptor, KoinComponent {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // addHeader appends, so an existing header of this name is kept too.
        requestBuilder.addHeader("x-organization-id", "YOUR_ORGANIZATION_ID")

        return chain.proceed(requestBuilder.build())
    }
}
