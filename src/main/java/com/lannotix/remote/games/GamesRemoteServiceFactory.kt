/*
 * Builds Retrofit services for the games backend on one shared, lazily created Retrofit instance.
 * The first call to createService builds an OkHttp client with SSO session and games header
 * interceptors, debug-only body logging and 60-second timeouts, plus Rx call adapters and a Moshi
 * converter with Kotlin reflection. Every later call skips construction and only creates the
 * requested service interface from the cached instance.
 */
package com.lannotix.remote.games

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.remote.RemoteConfig
import com.lannotix.remote.sso.SSOGamesHeaderInterceptor
import com.lannotix.remote.sso.SSOSessionInterceptor
import com.lannotix.remote.sso.session.SessionRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object GamesRemoteServiceFactory {

    /**
     * Stays null until the first createService call, then holds the instance reused by all later
     * calls.
     */
    private var retrofit: Retrofit? = null

    /**
     * config, helper and repository are read only on the first call; later calls reuse that first
     * client and ignore these arguments.
     */
    fun <T> createService(config: RemoteConfig, c: Class<T>, helper: IPreferenceHelper,
                          repository: SessionRepository
    ): T {
        // The Retrofit instance is built once and shared by all services
        if (retrofit == null) {
        val isDebug = config.isDebug

        // toHttpUrl throws IllegalArgumentException if the base URL is malformed, so a bad config
        // fails here on the first call.
        retrofit = Retrofit.Builder()
                .baseUrl(config.baseUrl.toHttpUrl())
                .callFactory(OkHttpClient.Builder()
                        .addInterceptor(SSOSessionInterceptor(repository, helper))
                        .addInterceptor(SSOGamesHeaderInterceptor(helper))
                        .addInterceptor(HttpLoggingInterceptor().apply {
                            // BODY logs full request and response bodies in debug builds, while
                            // NONE turns logging off.
                            level = if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                        })
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .build()
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build())
                )
                .build()
        }

        // The !! cannot fail here, because the block above assigns retrofit whenever it was null.
        return retrofit!!.create(c)
    }
}
