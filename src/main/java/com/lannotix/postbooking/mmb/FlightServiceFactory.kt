/*
 * Creates a Retrofit implementation of any service interface against RemoteConfig.baseUrl, and
 * builds a new OkHttp client on each call. Interceptors run in the order added: SSO session,
 * flight headers, logging, then CoreManager.globalInterceptors. Bodies go through Moshi with
 * Kotlin reflection adapters, and calls may return RxJava 2 types.
 */
package com.lannotix.postbooking.mmb

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.Logs
import com.lannotix.sso.remote.SSOSessionInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object FlightServiceFactory {
    fun <T> getRetrofitService(remoteConfig: RemoteConfig, service: Class<T>): T {
        val retrofitBuilder = Retrofit.Builder().baseUrl(remoteConfig.baseUrl)
        // Full body logging needs both a debug config and Logs.httpLogsEnabled being true;
        // otherwise nothing is logged.
        val isDebugBuild = remoteConfig.isDebug

        val logging = HttpLoggingInterceptor().apply {
            level =
                if (isDebugBuild && Logs.httpLogsEnabled) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
        }

        val builder = OkHttpClient.Builder()
            .addInterceptor(SSOSessionInterceptor())
            .addInterceptor(FlightHeaderInterceptor())
            .addInterceptor(logging)

        builder.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)

        // Global interceptors run after logging, so changes they make to a request do not show in
        // the logged request.
        for (customInterceptor in CoreManager.globalInterceptors) {
            builder.addInterceptor(customInterceptor)
        }

        val retrofit = retrofitBuilder
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()

        return retrofit.create(service)
    }
}
