/*
 * Builds one shared Retrofit instance for the Bounce API on first use and creates service proxies
 * from it. The first call fixes the base URL, headers, session handling and logging level; later
 * calls reuse the cached instance, and their arguments are not applied. Requests pass through the
 * SSO session interceptor, then the Bounce header interceptor, then HTTP logging, then any global
 * interceptors, in that order.
 */
package com.lannotix.postbooking.bounce

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.Logs
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.remote.OnRefreshTokenExpiredListener
import com.lannotix.sso.remote.SSOSessionInterceptor
import com.lannotix.sso.remote.session.SessionRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object BounceRemoteServiceFactory {

    /**
     * Null until the first call; nothing in this object clears it once set.
     */
    var retrofit: Retrofit? = null

    fun <T> getRetrofitService(
        remoteConfig: RemoteConfig,
        service: Class<T>,
        channelHash: String,
        iPreferenceHelper: IPreferenceHelper,
        sessionRepository: SessionRepository,
        refreshTokenExpiredListener: OnRefreshTokenExpiredListener
    ): T {
        var okHttpClient: OkHttpClient

        if (retrofit == null) {
            val retrofitBuilder = Retrofit.Builder().baseUrl(remoteConfig.baseUrl)

            //Logging network traffic
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // Full bodies are logged only when the remote config is in debug mode and HTTP logs
            // are enabled; otherwise nothing is logged.
            httpLoggingInterceptor.level =
                if (remoteConfig.isDebug && Logs.httpLogsEnabled) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }

            // Interceptors run in the order added, so the logger sees the Bounce headers but not
            // changes made by the global interceptors added after it.
            val okHttpBuilder = OkHttpClient.Builder()
                .addInterceptor(
                    SSOSessionInterceptor(
                        sessionRepository = sessionRepository,
                        iPreferenceHelper = iPreferenceHelper,
                        refreshTokenExpiredListener = refreshTokenExpiredListener
                    )
                )
                .addInterceptor(BounceHeaderInterceptor(channelHash, iPreferenceHelper))
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)

            //Injecting any additional okhttp interceptor
            CoreManager.globalInterceptors.forEach { interceptor ->
                okHttpBuilder.addInterceptor(interceptor)
            }

            okHttpClient = okHttpBuilder.build()

            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

            retrofit = retrofitBuilder
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }

        // Each call yields a new proxy for the given interface over the shared client.
        return retrofit!!.create(service)
    }
}
