/*
 * Adds two headers to each outgoing request: a bearer JWT built from the issuer and secret key
 * passed to the constructor, and the access token SsoManager currently holds.
 */
package com.lannotix.account.creditAccount.repository

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.jwt.JwtTokenHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent

class CreditAccountBalanceInterceptor(private val iss: String, private val secretKey: String) :
    Interceptor, KoinComponent {
    override fun intercept(chain: Interceptor.Chain): Response {

        // The JWT is created again for every request, so no token is reused between calls.
        val token = JwtTokenHelper.createJwtToken(iss, secretKey)

        val accessToken = SsoManager.getAccessToken()

        val requestBuilder: Request.Builder = chain.request().newBuilder()

        requestBuilder.addHeader("Authorization", "Bearer $token")

        requestBuilder.addHeader("ssoAccessToken", accessToken.toString())

        return chain.proceed(requestBuilder.build())
    }
}
