/*
 * Appends a clientId query parameter to credential, mobile social and social OTP login requests,
 * picked by substring matches on the full URL. Every other request goes on unchanged.
 */
package com.lannotix.sso.remote

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SSOQueryParamsInterceptor(iPreferenceHelper: IPreferenceHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originalHttpUrl = original.url
         // contains on the whole URL string means a match anywhere triggers the rewrite; for
         // example, .../auth/v2/authorization/by-credentials?x=1 matches the first test.
         if(originalHttpUrl.toString()
                 .contains("auth/v2/authorization/by-credentials") ||
             originalHttpUrl.toString()
                 .contains("auth/v2/authorization/mobile/google") ||
             originalHttpUrl.toString()
                 .contains("auth/v2/authorization/mobile/facebook") ||
             originalHttpUrl.toString()
                 .contains(SSOApiEndPoints.ENDPOINT_GOOGLE_OTP_VERIFICATION) ||
             originalHttpUrl.toString()
                 .contains(SSOApiEndPoints.ENDPOINT_FACEBOOK_OTP_VERIFICATION)||
             originalHttpUrl.toString()
                 .contains("sso/v2/authorization/by-credentials")
         ) {
             val uri = originalHttpUrl.newBuilder()
             // With no client id set, the URL is rebuilt without changes and the request is still
             // re-created in this branch.
             SsoManager.getClientId()?.let {
                 uri.addQueryParameter("clientId", it)
             }
             val url = uri.build()
             val request: Request = original.newBuilder().url(url).build()
             return chain.proceed(request)
         } else {
             return chain.proceed(original)
         }
    }
}
