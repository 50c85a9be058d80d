/*
 * Normalizes successful no-content replies so Moshi converters downstream get a 200 with a
 * parseable body; failed responses and every other status code are returned exactly as the chain
 * produced them.
 */
package com.lannotix.sso.remote

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Turns successful 204/205 responses into 200, giving empty ones a "{}" JSON body.
 */
object EmptyBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) return response
        val code = response.code
        if (code == 204 || code == 205) {
            // A missing body and an unknown length both come out as -1, so only a known positive
            // length keeps the original body.
            val hasBody = (response.body?.contentLength() ?: -1L) > 0L
            if (hasBody) return response.newBuilder().code(200).build()
            val emptyBody = "{}".toResponseBody("application/json".toMediaType())
            return response.newBuilder().code(200).body(emptyBody).build()
        }
        return response
    }
}
