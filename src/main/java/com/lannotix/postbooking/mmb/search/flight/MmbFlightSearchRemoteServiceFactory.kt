/*
 * Lazily builds one Retrofit instance on the first call, then creates service proxies from it. Its
 * OkHttp client runs the SSO session, header, query parameter and logging interceptors in that
 * order, then any global interceptors, with 60-second connect and read timeouts. Calls may be
 * adapted to RxJava2 types, and bodies are converted by Moshi with the Kotlin reflection adapter
 * factory.
 */
package com.lannotix.postbooking.mmb.search.flight

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.Logs
import com.lannotix.sso.remote.SSOSessionInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/*
* A factory class to provide Retrofit service.
* */
object MmbFlightSearchRemoteServiceFactory {

    /**
     * Once set, it keeps the base URL and debug flag of the first caller's remoteConfig, and the
     * configs of later calls are ignored.
     */
    private var retrofit: Retrofit? = null

    /* Returns a Retrofit service based on the service class passed,
    * creating the shared Retrofit instance on first use
    * */

    fun <T> getRetrofitService(remoteConfig: RemoteConfig, service: Class<T>): T {
        if (retrofit == null) {

            val retrofitBuilder = Retrofit.Builder().baseUrl(remoteConfig.baseUrl)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(SSOSessionInterceptor())
                        .addInterceptor(MMBFlightSearchHeaderInterceptor())
                        .addInterceptor(MmbFlightSearchQueryParamsInterceptor())
                        .addInterceptor(getHttpLoggingInterceptor(remoteConfig.isDebug))
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .apply {
                            // Global interceptors are added last, so they run after the fixed
                            // ones, and the logging interceptor never shows what they change.
                            CoreManager.globalInterceptors.forEach { interceptor ->
                                addInterceptor(interceptor)
                            }
                        }.build()
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            retrofit = retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        }

        // Retrofit.create returns a new proxy on each call; only the Retrofit instance and its
        // client are reused.
        return retrofit!!.create(service)
    }

    private fun getHttpLoggingInterceptor(isDebug: Boolean): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Logging is at BODY level only when both the config's debug flag and the global Logs
        // switch are on; otherwise the interceptor stays in the chain at level NONE.
        val loggingEnabled = isDebug && Logs.httpLogsEnabled
        httpLoggingInterceptor.level = if (loggingEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }
}
