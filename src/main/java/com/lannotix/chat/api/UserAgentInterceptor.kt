package com.lannotix.chat.api

import android.os.Build
import com.lannotix.core.CoreManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app on each request of the chat's life services: "Android/<sdk> <app id>/<version>".
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = "Android/" + Build.VERSION.SDK_INT + " " + CoreManager.applicationId + "/" + CoreManager.appVersionName
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
