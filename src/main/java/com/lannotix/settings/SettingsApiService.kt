package com.lannotix.settings

import com.lannotix.core.helper.settings.model.SettingsRequest
import com.lannotix.settings.model.SettingsResponse
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The settings server: one POST of the app's version, language, country and platform to the
 * settings URL, answered with every setting.
 */
interface SettingsApiService {

    @POST(".")
    suspend fun getSettings(@Body request: SettingsRequest?): SettingsResponse

    /**
     * Signs each settings request with the settings JWT; a null or empty token sends no
     * Authorization header.
     */
    class SettingsHeaderInterceptor(private val jwtToken: String?) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            if (!jwtToken.isNullOrEmpty()) builder.header("Authorization", "Bearer $jwtToken")
            return chain.proceed(builder.build())
        }
    }
}
