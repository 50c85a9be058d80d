package com.lannotix.sso.cms

import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteSecretKeys
import com.lannotix.core.utils.Logs
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object ContentRemoteServiceFactory {

    /**
     * Built on the first call and shared afterwards. Later calls reuse it, so their remoteConfig,
     * iPreferenceHelper and interceptors have no effect.
     */
    private var retrofit: Retrofit? = null

    /**
     * returns the retrofitService associated with [T] class
     * else throws exception if some error occurs
     *
     * T Api service Class e.g fp_service
     *
     * @param remoteConfig required remote config for the service to connect to
     * @param service class of type <T> for which api definition is required
     * @param interceptor Array of interceptor if any
     *
     * @return Retrofit service interface object
     */
    fun <T : Any> getRetrofitService(remoteConfig: RemoteConfig, service: Class<T>, iPreferenceHelper: IPreferenceHelper, vararg interceptor: Interceptor): T {
        if (retrofit == null) {
            val retrofitBuilder = Retrofit.Builder().baseUrl(remoteConfig.baseUrl)
            val isDebugEnv = remoteConfig.isDebug
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            val level = if (isDebugEnv && Logs.httpLogsEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            httpLoggingInterceptor.level = level

            // Application interceptors see requests in the order added and responses in reverse.
            // Logging shows the headers added above, and ContentResponseHeaderInterceptor records
            // response headers before logging sees the response.
            val okHttpClientBuilder = OkHttpClient.Builder()
                    .addInterceptor(ContentHeaderInterceptor(iPreferenceHelper, RemoteSecretKeys()))
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(ContentResponseHeaderInterceptor(iPreferenceHelper))
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)

            //Add global interceptors to the okHttpClient
            CoreManager.globalInterceptors.forEach {
                okHttpClientBuilder.addInterceptor(it)
            }
            // Caller interceptors are added after the global ones, so they run closest to the
            // network.
            interceptor.forEach {
                okHttpClientBuilder.addInterceptor(it)
            }


            retrofitBuilder.client(okHttpClientBuilder.build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))

            retrofit = retrofitBuilder.build()

        }

        // A new service proxy is created on each call, all backed by the one shared client.
        return retrofit!!.create(service)

    }

}
