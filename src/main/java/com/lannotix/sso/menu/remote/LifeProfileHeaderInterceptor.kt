package com.lannotix.sso.menu.remote

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The headers of the SSO life (profile, contacts, vouchers) requests: the JSON content type, the
 * SSO API key, the user's access token, the client id when SsoManager has one, and the DataVisor
 * token. SSOSessionInterceptor, added before this one, has refreshed the token by then.
 */
class LifeProfileHeaderInterceptor(private val iPreferenceHelper: IPreferenceHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Api-Key", SsoManager.getApiKey())
            .addHeader("Authorization", SsoManager.getAccessToken())
        SsoManager.getClientId()?.let {
            requestBuilder.addHeader("x-aa-client-id", it)
        }
        requestBuilder.addHeader("x-dv-token", iPreferenceHelper.dataVisorToken)
        return chain.proceed(requestBuilder.build())
    }
}
