/*
 * Declares the API service implementation, with a companion factory for its Ktor HttpClient. The
 * factory builds a user-agent string from the platform, the SDK build constants and the optional
 * app name and version. It wraps the timeouts, protocol, host and environment in an
 * HttpClientConfigurer and passes these, with the logging flag and interceptors, to the core
 * httpClient builder.
 */
package com.lannotix.phoenix.client.remote

import apiconfig.HttpClientConfigurer
import com.lannotix.phoenix.client.BuildKonfig
import com.lannotix.phoenix.client.cache.SettingsManager
import io.ktor.client.HttpClient
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.getPlatform
import io.quateza.kmp.core.httpClient

class PhoenixApiServiceImpl(
    settingsManager: SettingsManager,
    httpClient: HttpClient,
    environment: Environment? = null,
    clientProtocol: String?,
    clientHost: String?,
) : PhoenixApiService {
    companion object {
        /**
         * A null clientProtocol becomes an empty string and a null environment becomes STAGING,
         * while clientHost passes through as given, even if null.
         */
        fun getHttpClient(
            shouldLogHttpRequests: Boolean,
            interceptors: List<Any>? = null,
            requestTimeout: Long? = null,
            connectionTimeout: Long? = null,
            environment: Environment? = null,
            clientProtocol: String?,
            clientHost: String?,
            appName: String? = null,
            appVersion: String? = null
        ): HttpClient = httpClient(
            shouldLogHttpRequests,
            interceptors, Http.getUserAgent(getPlatform(), BuildKonfig.SDK_NAME, BuildKonfig.SDK_VERSION, appName, appVersion),
            HttpClientConfigurer(
                requestTimeout,
                connectionTimeout,
                clientProtocol.orEmpty(),
                clientHost,
                environment ?: Environment.STAGING,
                2
            )
        )
    }

}
