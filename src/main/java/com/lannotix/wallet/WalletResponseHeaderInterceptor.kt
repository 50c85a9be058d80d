/*
 * Lets each response come back through the chain, copies its trace ID, ETag and Last-Modified
 * headers into preferences, and passes the response on unchanged.
 */
package com.lannotix.wallet

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

internal class WalletResponseHeaderInterceptor(private val iPreferenceHelper: IPreferenceHelper) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val xcsTraceIdHeader = response.header("X-CS-TRACE-ID")
        val etagHeader = response.header("etag")
        val lastModifiedHeader = response.header("last-modified")

        iPreferenceHelper.apply {
            // Only headers that are present overwrite; a missing one leaves the previously stored
            // value in place.
            xcsTraceIdHeader?.let { walletXcsTraceId = it }
            etagHeader?.let { walletETag = it }
            lastModifiedHeader?.let { walletLastModifiedDate = it }
        }

        return response
    }
}
