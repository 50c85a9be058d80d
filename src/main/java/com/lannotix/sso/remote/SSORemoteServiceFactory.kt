/*
 * Builds SSO Retrofit services on OkHttp clients that run the SSO interceptors, body logging gated
 * by debug flags, and CoreManager's global interceptors. The four-argument overload builds one
 * Retrofit lazily, caches it, and reuses it on later calls whatever arguments those calls pass.
 * The three-argument overload builds a new client on every call, without the empty-body or session
 * interceptors, and never reads or sets the cache.
 */
package com.lannotix.sso.remote

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.Logs
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.remote.session.SessionRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object SSORemoteServiceFactory {

    /**
     * Set only by the first four-argument call and never reset.
     */
    private var retrofit: Retrofit? = null

    fun <T> getRetrofitService(
        remoteConfig: RemoteConfig,
        service: Class<T>,
        iPreferenceHelper: IPreferenceHelper,
        sessionRepository: SessionRepository
    ): T {
        // Only the arguments of the first call shape the cached client; later calls just create
        // services from it.
        if (retrofit == null) {
            val retrofitBuilder = Retrofit.Builder().baseUrl(remoteConfig.baseUrl)

            val debug = remoteConfig.isDebug
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                // Full body logging needs both the config's debug flag and Logs.httpLogsEnabled;
                // if either is off, the level is NONE.
                level = if (debug && Logs.httpLogsEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }

            // Application interceptors run in insertion order. EmptyBodyInterceptor is outermost,
            // so it rewrites the response last, and the logger still records the raw 204 or 205.
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(EmptyBodyInterceptor)
                .addInterceptor(SSOSessionInterceptor())
                .addInterceptor(SSOHeaderInterceptor(iPreferenceHelper))
                .addInterceptor(SSOQueryParamsInterceptor(iPreferenceHelper))
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

            // These are added after logging, so any request changes they make do not appear in the
            // logged output.
            for (interceptor in CoreManager.getGlobalInterceptors()) {
                clientBuilder.addInterceptor(interceptor)
            }

            // RxJava2CallAdapterFactory lets service methods return RxJava 2 types, and Moshi with
            // KotlinJsonAdapterFactory converts request and response bodies.
            retrofitBuilder.client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        Moshi.Builder()
                            .add(KotlinJsonAdapterFactory())
                            .build()
                    )
                )

            retrofit = retrofitBuilder.build()
        }
        // A fresh service proxy is created on each call over the same cached Retrofit.
        return retrofit!!.create(service)
    }


    fun <T> getRetrofitService(
        remoteConfig: RemoteConfig,
        service: Class<T>,
        iPreferenceHelper: IPreferenceHelper
    ): T {
            // With no caching, each call builds its own OkHttpClient and therefore its own
            // connection pool.
            val retrofitBuilder = Retrofit.Builder().baseUrl(remoteConfig.baseUrl)

            val debug = remoteConfig.isDebug
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = if (debug && Logs.httpLogsEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }

            // Without EmptyBodyInterceptor, 204 and 205 responses from services built here reach
            // the converters unchanged.
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(SSOHeaderInterceptor(iPreferenceHelper))
                .addInterceptor(SSOQueryParamsInterceptor(iPreferenceHelper))
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

            for (interceptor in CoreManager.getGlobalInterceptors()) {
                clientBuilder.addInterceptor(interceptor)
            }

            retrofitBuilder.client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        Moshi.Builder()
                            .add(KotlinJsonAdapterFactory())
                            .build()
                    )
                )

        // Built fresh on each call; the cached instance is left untouched
        return retrofitBuilder.build().create(service)
    }
}
