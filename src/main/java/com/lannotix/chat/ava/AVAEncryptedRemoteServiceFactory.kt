/*
 * Builds and caches one Retrofit instance for the encrypted-text service and creates service
 * proxies from it. The first call with a non-null RemoteConfig fixes the base URL and logging
 * level. Later calls reuse that instance and ignore their own config.
 */
package com.lannotix.chat.ava

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.CrashlyticsHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object AVAEncryptedRemoteServiceFactory {

    /**
     * This value applies in seconds to the connect and read timeouts only. The write timeout keeps
     * OkHttp's default.
     */
    private const val REQUEST_TIMEOUT = 120L

    private var retrofit: Retrofit? = null

    /**
     * Generates OkHttpClient
     */
    private fun buildHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {
        // Application interceptors run in the order they are added. The header interceptor
        // therefore acts first, and the logger sees its headers before any global interceptor
        // runs.
        val httpClientBuilder = OkHttpClient.Builder()
            .addInterceptor(AVAEncryptedHeaderInterceptor())
            .addInterceptor(interceptor)
            .connectTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)

        //adding global interceptors
        val globalInterceptors = CoreManager.getGlobalInterceptors()
        for (globalInterceptor in globalInterceptors) {
            httpClientBuilder.addInterceptor(globalInterceptor)
        }

        return httpClientBuilder.build()
    }

    /**
     * Generates RetrofitService as per [remoteConfig]
     * and returns type [T] of [service] class
     */
    fun <T> getRetrofitService(remoteConfig: RemoteConfig?, service: Class<T>): T? {
        if (retrofit == null && remoteConfig != null) {
            try {
                val retrofitBuilder = Retrofit.Builder()
                    .baseUrl(remoteConfig.baseUrl)
                val isDebug = remoteConfig.isDebug
                val interceptor = HttpLoggingInterceptor()
                // Bodies are logged only when the config is debug and the core reports a dev
                // build. Otherwise the logger stays in the chain but is silent.
                interceptor.level = if (isDebug && CoreManager.isDev()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                val httpClient = buildHttpClient(interceptor)
                retrofitBuilder.client(httpClient)
                retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                retrofit = retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            } catch (e: Exception) {
                // A failed build is only logged and retrofit stays null, so the next call with a
                // config tries again.
                CrashlyticsHolder.logException(e)
            }
        }
        // Returns null while no instance exists, for example when every call so far passed a null
        // config.
        return retrofit?.create(service)
    }

}
