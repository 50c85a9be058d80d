/*
 * Builds one shared Retrofit instance on the first call to create and returns service proxies from
 * it. Its OkHttp client chains the session, header, query parameter and logging interceptors and
 * uses 60-second timeouts. The instance also has an RxJava2 call adapter and a Moshi converter.
 * Because the instance is cached, the config, preference helper and session repository passed to
 * later create calls have no effect. The other helpers separately build a client without the
 * session interceptor, a Moshi instance and a logging interceptor.
 */
package com.lannotix.remote.sso

import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.remote.RemoteConfig
import com.lannotix.remote.sso.session.SessionRepository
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
     * Null until the first create call, after which every call reuses it for all service classes.
     */
    private var retrofit: Retrofit? = null

    fun <T> create(
        config: RemoteConfig,
        serviceClass: Class<T>,
        preferenceHelper: IPreferenceHelper,
        sessionRepository: SessionRepository
    ): T {
        if (retrofit == null) {
            val builder = Retrofit.Builder()

            // Set base url
            builder.baseUrl(config.baseUrl)

            val isDebugging = config.isDebug

            // OkHttp
            val httpLoggingInterceptor =
                HttpLoggingInterceptor().setLevel(
                    if (isDebugging) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        // NONE logs nothing, so request and response bodies are printed only when
                        // the config says debugging.
                        HttpLoggingInterceptor.Level.NONE
                    }
                )

            // Application interceptors run in the order they are added: session refresh first,
            // then headers, then the clientId parameter. Logging comes last, so it shows the
            // request as finally rewritten.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(SSOSessionInterceptor(sessionRepository, preferenceHelper))
                .addInterceptor(SSOHeaderInterceptor(preferenceHelper))
                .addInterceptor(SSOQueryParamsInterceptor(preferenceHelper))
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

            builder.client(okHttpClient)


            // Add RxJava2 call adapter factory
            val adapter =
                RxJava2CallAdapterFactory.create()
            builder.addCallAdapterFactory(adapter)

            // Moshi
            val moshi =
                Moshi.Builder().add(KotlinJsonAdapterFactory())
                    .build()
            val converter =
                MoshiConverterFactory.create(moshi)
            builder.addConverterFactory(converter)

            // Create retrofit
            retrofit = builder.build()
        }

        // Load the service interface here:
        return retrofit!!.create(serviceClass)
    }

    fun createClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        preferenceHelper: IPreferenceHelper
    ): OkHttpClient {
        // Same chain as in create, but without SSOSessionInterceptor, so no token check or refresh
        // runs before requests.
        return OkHttpClient.Builder()
            .addInterceptor(SSOHeaderInterceptor(preferenceHelper))
            .addInterceptor(SSOQueryParamsInterceptor(preferenceHelper))
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun createMoshi(): Moshi {
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    /**
     * Matches the level chosen in create: BODY logs headers and bodies while debugging, and NONE
     * otherwise.
     */
    fun createLoggingInterceptor(isDebugging: Boolean): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(
            if (isDebugging) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        )
    }
}
