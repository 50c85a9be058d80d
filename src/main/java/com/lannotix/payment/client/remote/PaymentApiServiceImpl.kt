/*
 * Implements the payment endpoints over a Ktor HttpClient and builds that client. getHttpClient
 * creates a client with a user agent, optional timeouts and a default protocol and host. Each
 * endpoint call then sets the same protocol and host again, adds its own path and the access token
 * header, and hands the HttpResponse back unread. The host in both places comes from host(), so an
 * explicit clientHost overrides the environment mapping in PaymentApiService.
 */
package com.lannotix.payment.client.remote

import com.lannotix.payment.client.BuildKonfig
import com.lannotix.payment.client.cache.SettingsManager
import com.lannotix.payment.client.models.BriraZoLinkRequest
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.path
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.getPlatform
import io.quateza.kmp.core.httpClient

/**
 * environment, clientProtocol and clientHost are read on every call to rebuild the URL, so each
 * request uses them even if the injected client lacks matching defaults.
 */
internal class PaymentApiServiceImpl(
    settingsManager: SettingsManager,
    private val httpClient: HttpClient,
    val environment: Environment?,
    val clientProtocol: String?,
    val clientHost: String?,
) : PaymentApiService {

    override suspend fun fetchBriraZoBalance(accessToken: String): HttpResponse {
        return httpClient.get {
            url {
                // A null clientProtocol leaves the protocol untouched; a name such as "https" maps
                // to the matching URLProtocol.
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = PaymentApiServiceImpl.host(clientHost, environment)
                path("v1/brirazo/balance")
            }
            // The token is sent exactly as given, so any scheme prefix such as Bearer must already
            // be part of it.
            header(HttpHeaders.Authorization, accessToken)
        }
    }

    override suspend fun fetchBriraZoBalances(accessToken: String): HttpResponse {
        return httpClient.get {
            url {
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = PaymentApiServiceImpl.host(clientHost, environment)
                path("v1/brirazo/balances")
            }
            header(HttpHeaders.Authorization, accessToken)
        }
    }

    override suspend fun unLinkBriraZo(accessToken: String): HttpResponse {
        return httpClient.delete {
            url {
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = PaymentApiServiceImpl.host(clientHost, environment)
                // Link and unlink share this path; only the method, DELETE here and POST in
                // linkBriraZo, tells them apart.
                path("v1/brirazo/swb/link")
            }
            header(HttpHeaders.Authorization, accessToken)
        }
    }

    override suspend fun linkBriraZo(
        accessToken: String,
        briraZoLinkRequest: BriraZoLinkRequest,
    ): HttpResponse {
        return httpClient.post {
            url {
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = PaymentApiServiceImpl.host(clientHost, environment)
                path("v1/brirazo/swb/link")
            }
            header(HttpHeaders.Authorization, accessToken)
            // Linking is the only call with a body; it is declared as JSON before setBody attaches
            // the BriraZoLinkRequest.
            header(HttpHeaders.ContentType, "application/json")
            setBody(briraZoLinkRequest)
        }
    }

    override suspend fun fetchUidToken(accessToken: String): HttpResponse {
        return httpClient.get {
            url {
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = PaymentApiServiceImpl.host(clientHost, environment)
                path("v1/brirazo/uid")
            }
            header(HttpHeaders.Authorization, accessToken)
        }
    }

    companion object {
        // An explicitly configured host wins; otherwise the host follows the environment.
        fun host(clientHost: String?, environment: Environment?): String {
            // For example, a null or empty clientHost with STAGING gives
            // "payment-api.staging.example", while clientHost "localhost" is returned for any
            // environment.
            return if (clientHost.isNullOrEmpty()) PaymentApiService.getHost(environment) else clientHost
        }

        fun getHttpClient(
            shouldLogHttpRequests: Boolean,
            interceptors: List<Any>?,
            requestTimeout: Long?,
            connectionTimeout: Long?,
            environment: Environment?,
            clientProtocol: String?,
            clientHost: String?,
            appName: String?,
            appVersion: String?,
        ): HttpClient {
            // The user agent combines the platform with this SDK's name and version and the
            // optional app name and version.
            val userAgent = Http.getUserAgent(
                platform = getPlatform(),
                sdkName = BuildKonfig.SDK_NAME,
                sdkVersion = BuildKonfig.SDK_VERSION,
                appName = appName,
                appVersion = appVersion
            )
            return httpClient(
                loggingEnabled = shouldLogHttpRequests,
                interceptors = interceptors,
                userAgent = userAgent,
            ) {
                // Each timeout, in milliseconds, is set only when given; a null keeps the plugin's
                // default for it.
                install(HttpTimeout) {
                    requestTimeout?.let { requestTimeoutMillis = it }
                    connectionTimeout?.let { connectTimeoutMillis = it }
                }
                // Applied to every request from this client, so calls that do not set protocol or
                // host still reach the same service.
                defaultRequest {
                    url {
                        clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                        host = host(clientHost, environment)
                    }
                }
            }
        }
    }
}
