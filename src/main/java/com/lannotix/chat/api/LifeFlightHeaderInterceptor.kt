package com.lannotix.chat.api

import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of the flight chat's Life requests: JSON, the user's language, and the user id when
 * there is one.
 */
class LifeFlightHeaderInterceptor(private val preferenceHelper: IPreferenceHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("x-aa-lang", preferenceHelper.languageOrDefault)
        val userId = SsoManager.getUserId()
        if (userId.isNotEmpty()) {
            requestBuilder.addHeader("x-aa-userid", userId)
        }
        return chain.proceed(requestBuilder.build())
    }
}
