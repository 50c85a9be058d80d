/*
 * Stamps every request with a JSON content type, the SsoManager API key, access token and optional
 * client id, and the preference helper's token. Origin is filled in only when the caller left it
 * absent or blank.
 */
package com.lannotix.sso.remote

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

class SSOHeaderInterceptor(private val iPreferenceHelper: IPreferenceHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder =
            original.newBuilder()
        requestBuilder.addHeader("Content-Type", "application/json")

        // isBlank() != false holds both for null (header absent) and for a blank value, so a
        // non-blank Origin set by the caller is kept.
        if (original.headers["Origin"]?.isBlank() != false) {
            requestBuilder.addHeader("Origin", "https://mobile.lannotix.com")
        }
        requestBuilder.addHeader("X-Api-Key", SsoManager.getApiKey())
        requestBuilder.addHeader("Authorization", SsoManager.getAccessToken())
        // The client id header is added only when SsoManager returns a non-null id.
        SsoManager.getClientId()?.let {
            requestBuilder.addHeader("x-aa-client-id", it)
        }
        requestBuilder.addHeader("x-dv-token", iPreferenceHelper.dataVisorToken)

        return chain.proceed(requestBuilder.build())
    }
}
