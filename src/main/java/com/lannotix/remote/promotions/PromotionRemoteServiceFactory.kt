/*
 * Provides separate builders for a promotions Retrofit client: a logging interceptor that logs
 * full bodies only in debug, an OkHttp client with 120-second connect and read timeouts around
 * that interceptor, and a Moshi instance with Kotlin reflection adapters. None of these functions
 * reads or writes the retrofit field.
 */
package com.lannotix.remote.promotions

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object PromotionRemoteServiceFactory {

    /**
     * Left for callers to assign; this object never sets it.
     */
    var retrofit: Retrofit? = null

    fun createLoggingInterceptor(isDebug: Boolean): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        logging.level =
            if (isDebug) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        return logging
    }

    /**
     * A new client is created on every call, with nothing cached.
     */
    fun createClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(120L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .build()
    }

    fun createMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

}
