/*
 * Adds an Authorization header to each outgoing request: the API key and the current Unix time in
 * seconds, joined by a dot, signed with the secret key through CustomJWTUtil.
 */
package com.lannotix.postbooking.mmb.search.hotel

import com.lannotix.core.utils.jwt.CustomJWTUtil
import okhttp3.Interceptor
import okhttp3.Response

class MMBHotelSearchHeaderInterceptor(private val apiKey: String,private val apiSecretKey : String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Integer division drops the milliseconds, so 1700000123456 becomes 1700000123.
        val timeStamp = System.currentTimeMillis() / 1000
        val payLoad = apiKey + "." + timeStamp
        val encodedString: String = CustomJWTUtil.createJWT(
            "SHA-256",
            payLoad,
            apiSecretKey
        )
        builder.addHeader("Authorization",encodedString)
        return chain.proceed(builder.build())
    }
}
