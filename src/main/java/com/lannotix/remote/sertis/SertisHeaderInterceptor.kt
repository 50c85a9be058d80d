/*
 * Adds a multipart form-data Content-Type header to every outgoing request, then passes it on down
 * the OkHttp chain.
 */
package com.lannotix.remote.sertis

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class SertisHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val request = original.newBuilder()
            .addHeader("Content-Type", "multipart/form-data; charset=utf-8")
            .build()

        return chain.proceed(request)
    }
}
