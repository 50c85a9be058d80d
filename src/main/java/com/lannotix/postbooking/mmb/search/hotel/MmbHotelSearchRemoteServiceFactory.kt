/*
 * Lazily builds one shared Retrofit instance for hotel booking search and creates service proxies
 * from it. The first call's config, key and secret fix the base URL, the signing header and the
 * logging level. Later calls reuse that instance, so their remoteConfig, apiKey and apiSecretKey
 * have no effect. Requests pass through the signing interceptor, then logging, then the global
 * interceptors, so logged requests already carry the Authorization header.
 */
package com.lannotix.postbooking.mmb.search.hotel

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.Logs
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object MmbHotelSearchRemoteServiceFactory {
    /**
     * Null until the first call, after which it holds the only instance built.
     */
    private var retrofit: Retrofit? = null

    fun <T> getRetrofitService(
        remoteConfig: RemoteConfig,
        service: Class<T>,
        apiKey : String,
        apiSecretKey : String
    ): T {
        if (retrofit == null) {
            val builder = Retrofit.Builder().baseUrl(remoteConfig.baseUrl)
            val debug = remoteConfig.isDebug

            // logging
            val loggingInterceptor = HttpLoggingInterceptor()
            // Full bodies are logged only when the config is in debug and the global HTTP log flag
            // is on; otherwise nothing is logged.
            if (debug && Logs.httpLogsEnabled) {
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            } else {
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            }

            val httpClientBuilder = OkHttpClient.Builder()
                .addInterceptor(MMBHotelSearchHeaderInterceptor(apiKey, apiSecretKey))
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
            // These run after signing and logging, so any changes they make to the request do not
            // show in the logs.
            for (interceptor in CoreManager.globalInterceptors) {
                httpClientBuilder.addInterceptor(interceptor)
            }

            builder.client(httpClientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            builder.addConverterFactory(MoshiConverterFactory.create(moshi))

            retrofit = builder.build()
        }
        // Each call returns a new proxy from the same shared Retrofit instance.
        return retrofit!!.create(service)
    }
}
