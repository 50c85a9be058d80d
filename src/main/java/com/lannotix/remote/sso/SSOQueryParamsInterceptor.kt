/*
 * OkHttp interceptor that appends the stored client id as a clientId query parameter to credential
 * login, mobile Google and social OTP authorization requests. Every other request passes through
 * unchanged.
 */
package com.lannotix.remote.sso

import com.lannotix.core.utils.prefrences.IPreferenceHelper

import okhttp3.Interceptor
import okhttp3.Response

class SSOQueryParamsInterceptor constructor(private val preferenceHelper: IPreferenceHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Matching is a substring test on the full URL string, so any URL that contains one of
        // these paths anywhere gets the parameter.
        if (request.url.toString().contains("auth/v2/authorization/by-credentials") ||
            request.url.toString().contains("auth/v2/authorization/mobile/google") ||
            request.url.toString().contains(SSOApiEndPoints.getGoogleOtpPath()) ||
            request.url.toString().contains(SSOApiEndPoints.getFacebookOtpPath()) ||
            request.url.toString().contains("sso/v2/authorization/by-credentials")) {
            val newUrl = request.url.newBuilder()
            // With no stored client id, the URL is rebuilt unchanged and the request is still
            // copied before it proceeds.
            preferenceHelper.getClientId()?.let {
                newUrl.addQueryParameter(
                    "clientId",
                    it
                )
            }

            val newRequest =
                request.newBuilder().url(newUrl.build())
                    .build()

            return chain.proceed(newRequest)
        } else {
            return chain.proceed(request)
        }
    }
}
