/*
 * Fetches settings from the version 2 API with a GET request that carries country and language as
 * query parameters and the token as a bearer header. The host comes from host, which prefers a
 * non-empty clientHost over the environment default. An etag makes the request conditional.
 */
package com.lannotix.settings.client.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.quateza.kmp.core.Environment

internal class SettingsApiServiceV2Impl(
    private val httpClient: HttpClient,
    internal val environment: Environment?,
    internal val clientProtocol: String?,
    internal val clientHost: String?,
    internal val versionName: String,
    internal val versionNumber: String,
    internal val language: String,
    internal val countryCode: String,
) : SettingsApiServiceV2 {

    companion object {

        /**
         * The given client host, or the environment's default host when it is null or empty
         */
        internal fun host(clientHost: String?, environment: Environment?): String =
            if (clientHost.isNullOrEmpty()) SettingsApiServiceV2.getHost(environment) else clientHost
    }

    /**
     * Gets the settings for the given country and language
     */
    override suspend fun fetchSettings(
        token: String,
        etag: String?,
        country: String?,
        language: String?
    ): HttpResponse {
        return httpClient.get {
            url {
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = SettingsApiServiceV2Impl.host(clientHost, environment)
                // Ktor's parameter skips null values, so a null country or language leaves that
                // query parameter out. This language is the method argument, which shadows the
                // constructor property.
                parameter("country", country)
                parameter("language", language)
            }
            headers {
                append(HttpHeaders.Authorization, "Bearer $token")
                // With an etag, the server may answer 304 Not Modified when the settings are
                // unchanged, and such a response has no body.
                etag?.let { append(HttpHeaders.IfNoneMatch, it) }
            }
        }
    }


}
