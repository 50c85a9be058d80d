/*
 * Builds the HTTP client for the settings API and posts settings requests with it. getHttpClient
 * sets timeouts, a user agent from the SDK and app names and versions, and a default protocol and
 * host. fetchSettings then posts a JSON SettingsRequest through whichever client was passed to the
 * constructor. Both paths resolve the host through host, so a non-empty clientHost wins over the
 * environment default.
 */
package com.lannotix.settings.client.remote

import com.lannotix.settings.client.BuildKonfig
import com.lannotix.settings.client.models.SettingsRequest
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.getPlatform
import io.quateza.kmp.core.httpClient

/**
 * version, language and countryCode go into the request body, while jwtToken becomes a bearer
 * header only when it is non-empty.
 */
internal class SettingsApiServiceImpl(
    private val httpClient: HttpClient,
    val environment: Environment?,
    val clientProtocol: String?,
    val clientHost: String?,
    val jwtToken: String?,
    private val version: Int,
    private val language: String,
    private val countryCode: String,
) : SettingsApiService {

    companion object {

        /**
         * The given client host, or the environment's default host when it is null or empty
         */
        fun host(clientHost: String?, environment: Environment?): String =
            if (clientHost.isNullOrEmpty()) SettingsApiService.getHost(environment) else clientHost

        /**
         * Required API headers
         */
        fun getHeaders(jwtToken: String?, contentType: ContentType?): List<Pair<String, String>> {

            // Content-Type comes first, then Authorization; a null content type with a null or
            // empty token gives an empty list.
            val headers = mutableListOf<Pair<String, String>>()

            if (contentType != null) {
                headers.add(HttpHeaders.ContentType to contentType.toString())
            }

            // Add API token
            if (!jwtToken.isNullOrEmpty()) {
                // An empty token counts as null, so no bare "Bearer " header is sent; a token
                // "abc" gives Authorization: Bearer abc.
                headers += HttpHeaders.Authorization to ("Bearer $jwtToken")
            }

            return headers

        }

        /**
         * The protocol and host set here become defaults for every request made with the returned
         * client.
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
            return httpClient(
                shouldLogHttpRequests,
                interceptors,
                Http.getUserAgent(
                    getPlatform(),
                    BuildKonfig.SDK_NAME,
                    BuildKonfig.SDK_VERSION,
                    appName,
                    appVersion
                )
            ) {
                install(HttpTimeout) {
                    requestTimeoutMillis = requestTimeout
                    connectTimeoutMillis = connectionTimeout
                }
                defaultRequest {
                    url {
                        clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                        // With clientHost null or empty, Environment.PRODUCTION gives
                        // "settings.example" and a null environment gives
                        // "settings-staging.example"; a value such as "custom.host" is used as is.
                        host = SettingsApiServiceImpl.host(clientHost, environment)
                    }
                }
            }
        }
    }
    /**
     * Posts the settings request for this client's version, language, country and platform
     */
    override suspend fun fetchSettings(): HttpResponse {
        return httpClient.post {
            url {
                // Protocol and host are set again on each request, so the target is right even
                // when the injected client was not built by getHttpClient. A null clientProtocol
                // keeps the client's own protocol.
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = SettingsApiServiceImpl.host(clientHost, environment)
            }
            headers {
                getHeaders(jwtToken, ContentType.Application.Json).forEach { (name, value) -> append(name, value) }
            }
            // The platform is sent as its type name in lower case, next to the version, language
            // and country code from the constructor.
            setBody(SettingsRequest(
                version = version,
                language = language,
                countryCode = countryCode,
                platform = getPlatform().type.name.lowercase()
            ))
        }
    }
}
