/*
 * Sends push notification token requests over Ktor. The getHttpClient factory builds a client with
 * timeouts, a user agent built from platform, SDK and app details, and a default protocol and
 * host. When sendToken is called, it sets the protocol and host again on each request. It also
 * chooses the Authorization value from the helper based on the current login state and sends the
 * request object as a JSON body.
 */
package com.lannotix.cnh.client.remote

import com.lannotix.cnh.client.BuildKonfig
import com.lannotix.cnh.client.CnhClientManagerHelper
import com.lannotix.cnh.client.cache.SettingsManager
import com.lannotix.cnh.models.PushNotificationTokenRequest
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.getPlatform

internal class CnhApiServiceImpl(
    settingsManager: SettingsManager,
    private val helper: CnhClientManagerHelper,
    private val httpClient: HttpClient,
    val environment: Environment?,
    val clientProtocol: String?,
    val clientHost: String?,
) : CnhApiService {

    companion object {
        // Falls back to the environment's default host when no client host is given
        fun host(clientHost: String?, environment: Environment?): String =
            if (clientHost.isNullOrEmpty()) CnhApiService.getHost(environment) else clientHost

        /**
         * Null timeout values are passed to HttpTimeout as they are. The user agent combines the
         * platform, the SDK name and version, and the optional app name and version.
         */
        fun getHttpClient(
            shouldLogHttpRequests: Boolean,
            interceptors: List<Any>?,
            requestTimeout: Long?,
            connectionTimeout: Long?,
            environment: Environment?,
            clientProtocol: String?,
            clientHost: String?,
            appName: String?,
            appVersion: String?
        ): HttpClient {
            // This configuration block is passed to the core httpClient factory along with the
            // logging flag and interceptors.
            val config: HttpClientConfig<*>.() -> Unit = {
                install(HttpTimeout) {
                    requestTimeoutMillis = requestTimeout
                    connectTimeoutMillis = connectionTimeout
                }
                defaultRequest {
                    url {
                        // A null clientProtocol leaves the protocol unchanged. Otherwise, Ktor
                        // matches known scheme names or creates a new protocol with the given
                        // name.
                        clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                        host = Companion.host(clientHost, environment)
                    }
                }
            }
            return io.quateza.kmp.core.httpClient(
                shouldLogHttpRequests,
                interceptors,
                userAgent = Http.getUserAgent(
                    getPlatform(),
                    BuildKonfig.SDK_NAME,
                    BuildKonfig.SDK_VERSION,
                    appName, appVersion
                ),
                config
            )
        }
    }

    override suspend fun sendToken(pushNotificationTokenRequest: PushNotificationTokenRequest): HttpResponse =
        httpClient.post {
            // Setting the protocol and host here again means the target does not depend on whether
            // httpClient was built by getHttpClient.
            url {
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = Companion.host(clientHost, environment)
            }

            // The login state is checked on every send, so the same instance switches between the
            // access token and the client API key. The value is used as given, with no scheme
            // prefix added here.
            header(
                HttpHeaders.Authorization, if (helper.isLoggedIn()) {

                    helper.getAccessToken()

                } else {
                    helper.getClientAPIKey()
                }
            )
            // The content type is declared as JSON for the request body set on the next line.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(pushNotificationTokenRequest)
        }
}
