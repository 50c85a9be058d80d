/*
 * Lazily builds one shared Retrofit instance on the first createService call and then creates
 * every requested service from it. The first RemoteConfig fixes the base url, the logging level
 * and the client for all later calls. The OkHttp client waits up to 120 seconds to connect and to
 * read. The RxJava2 call adapter lets service methods return Single, and the Moshi converter turns
 * bodies into the declared types.
 */
package com.lannotix.remote

import com.lannotix.data.converters.JsonObjectAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object RemoteServiceFactory {
    //NOTE: Retrofit is built once with the first config's base url; later configs with another base url are ignored
    private var retrofit: Retrofit? = null

    fun <T> createService(
        remoteConfig: RemoteConfig,
        clazz: Class<T>
    ): T {
        if (retrofit == null) {
            val builder = Retrofit.Builder()
                .baseUrl(remoteConfig.baseUrl)
            //logging: full bodies in debug builds, nothing otherwise
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level =
                    if (remoteConfig.isDebug) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
            //http client
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build()
            builder.client(okHttpClient)
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).add(JsonObjectAdapter()).build()
            builder.addConverterFactory(MoshiConverterFactory.create(moshi))
            retrofit = builder.build()
        }
        // Retrofit.create needs clazz to be an interface of annotated calls, such as
        // AirAsiaService, and returns an implementation backed by the shared instance.
        return retrofit!!.create(clazz)
    }
}
