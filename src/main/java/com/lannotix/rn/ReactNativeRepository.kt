/*
 * Fetches JSON text from a URL through the injected API service and returns it as a string, or
 * null after logging any exception to the crash reporter.
 */
package com.lannotix.rn

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.rn.api.LottieApiService

class ReactNativeRepository(
    private val lottieApiService: LottieApiService
) {

    suspend fun getLottieJson(url: String): String? {
        return try {
            val response = lottieApiService.getLottieJson(url)

            try {
                // A null response yields null here without anything being logged.
                response?.toString()
            } catch (e : Exception) {
                CrashlyticsHolder.logException(e)
                return null
            }

        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
            null
        }
    }
}
