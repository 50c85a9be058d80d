/*
 * Supplies the parts for a Bounce HTTP client: a logging interceptor whose level follows the debug
 * flag, a Moshi instance with Kotlin reflection support, and an OkHttp client with 40-second
 * connect and read timeouts.
 */
package com.lannotix.remote.bounce

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

object BounceRemoteServiceFactory {
    var retrofit: Retrofit? = null

    fun createClient(loggingInterceptor: HttpLoggingInterceptor,
                     channelHash: String,
                     preferenceHelper: IPreferenceHelper): OkHttpClient {
        // Application interceptors run in the order they are added, so logging sees the headers
        // the Bounce interceptor has already added.
        return OkHttpClient.Builder()
            .addInterceptor(BounceHeaderInterceptor(channelHash, preferenceHelper))
            .addInterceptor(loggingInterceptor)
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .build()
    }

    fun createMoshi(): Moshi {
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    fun createLoggingInterceptor(isDebug: Boolean): HttpLoggingInterceptor {
        return HttpLoggingInterceptor()
            .apply {
                level = if (isDebug) HttpLoggingInterceptor.Level.BODY
                        else HttpLoggingInterceptor.Level.NONE
            }
    }
}
