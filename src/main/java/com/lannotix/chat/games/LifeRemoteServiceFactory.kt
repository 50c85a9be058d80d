/*
 * Builds one Retrofit client on first use and creates API service proxies from it, all sharing the
 * same OkHttp interceptor chain, 60-second connect and read timeouts, Moshi converter and RxJava2
 * call adapter.
 */
package com.lannotix.chat.games

import com.lannotix.chat.games.repository.GamesInterceptor
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.utils.Logs
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.sso.menu.remote.LifeProfileHeaderInterceptor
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

object LifeRemoteServiceFactory {

    /**
     * Null until the first getRetrofitService call, then the one client every service reuses.
     */
    private var retrofit: Retrofit? = null

    fun <T> getRetrofitService(
        remoteConfig: RemoteConfig,
        service: Class<T>,
        iPreferenceHelper: IPreferenceHelper,
        sessionRepository: SessionRepository,
        gamesInterceptor: GamesInterceptor
    ): T {
        // Only the first call builds the client, so a different remoteConfig, preference helper or
        // gamesInterceptor passed later has no effect.
        if (retrofit == null) {

            retrofit = Retrofit.Builder().baseUrl(remoteConfig.baseUrl).also {
                if (remoteConfig.isDebug) {

                }
            }.client(
                OkHttpClient.Builder().addInterceptor(SSOSessionInterceptor()).apply {
                    addInterceptor(
                        LifeProfileHeaderInterceptor(
                            iPreferenceHelper
                        )
                    )
                }.addInterceptor(HttpLoggingInterceptor().also {
                    // Bodies are logged only if Logs.httpLogsEnabled is true when the client is
                    // built.
                    it.level =
                        if (Logs.httpLogsEnabled) {
                            HttpLoggingInterceptor.Level.BODY
                        } else {
                            HttpLoggingInterceptor.Level.NONE
                        }
                }).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(gamesInterceptor)
                    .apply {
                        // The global list is read once, so interceptors registered after the first
                        // call are never added.
                        CoreManager.getGlobalInterceptors().forEach {
                            addInterceptor(it)
                        }
                    }.build()
            ).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        Moshi.Builder()
                            .add(KotlinJsonAdapterFactory()).build()
                    )
                ).build()
        }
        return retrofit!!.create(service)
    }
}
