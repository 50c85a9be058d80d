/*
 * Interceptor that adds a newly signed JWT, built from the issuer and secret key, as a bearer
 * Authorization header on every request; no session token is attached.
 */
package com.lannotix.ui.menu.creditAccount.repository

import com.lannotix.core.utils.jwt.JwtToken
import okhttp3.Interceptor
import okhttp3.Response

class CreditAccountInterceptor(private val iss: String, private val secretKey: String) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Created per call and never cached.
        val apiKey = JwtToken.instance.createJwtToken(iss, secretKey)
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $apiKey")
        return chain.proceed(requestBuilder.build())
    }
}
