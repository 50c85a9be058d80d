package com.lannotix.sso.remote

import com.lannotix.core.utils.SsoManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the SSO session fresh ahead of each request: for a logged-in user the access token is
 * read through the SSO client, which refreshes it first when it is about to expire. The request
 * itself goes on unchanged; the header interceptors after this one add the token.
 */
class SSOSessionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (SsoManager.isLoggedIn()) {
            SsoManager.getAccessToken()
        }
        return chain.proceed(chain.request())
    }
}
