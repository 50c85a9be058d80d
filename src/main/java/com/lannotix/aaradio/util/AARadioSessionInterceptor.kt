/*
 * Makes sure a radio auth token exists before any request other than authentication goes ahead.
 * When the repository reports a null or blank token, it fetches one and stores it in the
 * preferences, and any failure is logged to Crashlytics.
 */
package com.lannotix.aaradio.util

import com.lannotix.aaradio.AARadioRepository
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper

import java.io.IOException

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

class AARadioSessionInterceptor(
    private val repository: AARadioRepository,
    private val preferenceHelper: IPreferenceHelper
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val urlPath = chain.request().url.encodedPath

        if (!urlPath.contains("authenticate")) {
            // runBlocking holds the OkHttp calling thread until the suspending fetch returns.
            if (repository.getRadioAuthToken().isNullOrBlank()) runBlocking {
                try {
                    repository.fetchAuthToken()?.data?.let { preferenceHelper.radioAuthToken = it }
                } catch (e: Exception) {
                    CrashlyticsHolder.logException(e)
                }
            }
        }

        // The request is passed on unchanged, whether or not a token was fetched.
        return chain.proceed(originalRequest)
    }

}
