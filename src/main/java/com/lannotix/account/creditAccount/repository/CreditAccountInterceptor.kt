/*
 * Adds an Authorization bearer header to each request, using a JWT built per request from the
 * issuer and secret key; unlike the balance interceptor, it sends no SSO token.
 */
package com.lannotix.account.creditAccount.repository

import com.lannotix.core.utils.jwt.JwtTokenHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CreditAccountInterceptor(private val iss: String, private val secretKey: String) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val token = JwtTokenHelper.createJwtToken(iss, secretKey)

        val requestBuilder: Request.Builder = chain.request().newBuilder()

        requestBuilder.addHeader("Authorization", "Bearer $token")

        return chain.proceed(requestBuilder.build())
    }
}
