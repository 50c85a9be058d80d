/*
 * Builds Retrofit service implementations from a RemoteConfig. Each call assembles a fresh OkHttp
 * client with 120-second connect and read timeouts and adds interceptors in order: the caller's,
 * then CoreManager's global ones, then logging. It then attaches the RxJava2 call adapter and a
 * Moshi converter. The config's Moshi is used when present; otherwise a new one with Kotlin
 * reflection and JSONObject support is built on every call.
 */
package com.lannotix.core.api

import com.lannotix.core.CoreManager
import com.lannotix.core.converters.JSONObjectAdapter
import com.lannotix.core.utils.Logs
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * This class is used as a factory for creating retrofit services
 */
object RemoteServiceFactory {
    /**
     * A shared instance with Kotlin reflection support only, without the JSONObject adapter.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Use this method to get the http service for the given baseUrl
     */
    fun <T : Any> getRetrofitService(
        remoteConfig: RemoteConfig,
        service: Class<T>,
        vararg interceptor: Interceptor,
    ): T {
        val builder = Retrofit.Builder()
            .baseUrl(remoteConfig.baseUrl)

        // let runs whatever the Boolean's value, so a client is always attached; the flag only
        // chooses the log level.
        remoteConfig.isDebug.let {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level =
                if (it && Logs.httpLogsEnabled) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE

            val builderInterceptor = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
            // Application interceptors run in the order added, so logging comes last and sees
            // requests after the caller and global interceptors have changed them.
            interceptor.forEach { inter ->
                builderInterceptor.addInterceptor(inter)
            }
            CoreManager.getGlobalInterceptors()
                .forEach { globalInterceptor ->
                    builderInterceptor.addInterceptor(globalInterceptor)
                }
            builderInterceptor.addInterceptor(loggingInterceptor)
            builder.client(builderInterceptor.build())
        }

        val generatedService = builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        val retMoshi = if (remoteConfig.moshi != null) {
            remoteConfig.moshi
        } else {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .add(JSONObjectAdapter())
                .build()
        }

        return generatedService.addConverterFactory(MoshiConverterFactory.create(retMoshi))
            .build()
            .create(service)
    }

}
