/*
 * Sends Avalon GET requests through the injected Ktor HttpClient and reads the access token from
 * the helper on every call instead of caching it. fetchOrders builds its URL from the configured
 * protocol and host plus optional query parameters. fetchActionLink follows a URL supplied by the
 * caller and adds the token only when that URL's host matches the Avalon host. The companion
 * resolves that host, preferring clientHost over the environment default, and builds the
 * HttpClient with a platform user agent and timeouts.
 */
package com.lannotix.avalon.client.remote

import com.lannotix.avalon.client.AvalonClientManagerHelper
import com.lannotix.avalon.client.BuildKonfig
import com.lannotix.avalon.client.cache.SettingsManager
import com.lannotix.avalon.models.Order

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.getPlatform
import io.quateza.kmp.core.httpClient

internal class AvalonApiServiceImpl(
    settingsManager: SettingsManager,
    private val httpClient: HttpClient,
    val environment: Environment?,
    val clientProtocol: String?,
    val clientHost: String?,
    private val helper: AvalonClientManagerHelper
) : AvalonApiService {

    // ================================================================================
    // Public APIs
    // ================================================================================

    /**
     * Fetches the given action link url with a GET request
     */
    override suspend fun fetchActionLink(url: String): HttpResponse {
        val token = helper.getAccessToken()
        // The token is attached only when it is non-empty and the host matches, so a link to any
        // other host goes out without the Authorization header.
        val attachToken = !token.isNullOrEmpty() && isAvalonUrl(url)
        return httpClient.get {
            url(url)

            url {
                if (attachToken) {
                    // The raw token becomes the whole header value; no scheme prefix is added
                    // here.
                    header(HttpHeaders.Authorization, token)
                }
            }
        }
    }

    /**
     * Whether the given url points at the configured Avalon host.
     */
    private fun isAvalonUrl(url: String): Boolean =
        runCatching {
            // Only the host is compared, ignoring case, protocol and port; a string that Url
            // cannot parse makes runCatching yield false.
            Url(url).host.equals(avalonHost(clientHost, environment), ignoreCase = true)
        }.getOrDefault(false)


    /**
     * Fetch Orders
     */
    override suspend fun fetchOrders(
        local: String,
        types: List<Order.TYPE?>?,
        startDate: String?,
        endData: String?,
        fulfilmentTime: Order.FulfillmentTime?,
        pastOrdersUpTo1YearFilterLimit: String?
    ): HttpResponse {
        val token = helper.getAccessToken()
        return httpClient.get {
            url {
                // With a null clientProtocol this line sets no protocol.
                clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
                host = avalonHost(clientHost, environment)
                parameters.append("local", local)
                // Null entries are dropped, and each remaining type adds its own repeated
                // parameter, so two types give types=A&types=B.
                types?.filterNotNull()?.forEach { parameters.append("types", it.toString()) }
                startDate?.let { parameters.append("startDate", it) }
                // The endData argument is sent under the query name endDate.
                endData?.let { parameters.append("endDate", it) }
                fulfilmentTime?.let { parameters.append("fulfilmentTime", it.toString()) }
                pastOrdersUpTo1YearFilterLimit?.let { parameters.append("pastOrdersUpTo1YearFilterLimit", it) }
                // A null or empty token sends no Authorization header rather than an empty one.
                if (!token.isNullOrEmpty()) {
                    header(HttpHeaders.Authorization, token)
                }
            }
        }
    }

    companion object {

        /**
         * Uses the client host when given, else the environment's default Avalon host.
         */
        fun avalonHost(clientHost: String?, environment: Environment?): String =
            if (clientHost.isNullOrEmpty()) AvalonApiService.getAvalonHost(environment) else clientHost

        /**
         * Passes the logging flag and interceptors to the shared httpClient factory, with a user
         * agent built from the platform, the SDK name and version and the app name and version,
         * then installs HttpTimeout.
         */
        fun getHttpClient(
            shouldLogHttpRequests: Boolean,
            interceptors: List<Any>? = emptyList(),
            requestTimeout: Long?,
            connectionTimeout: Long?,
            environment: Environment?,
            clientProtocol: String?,
            clientHost: String?,
            appName: String?,
            appVersion: String?,
            socketTimeout: Long? = null
        ): HttpClient = httpClient(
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
                // The three timeouts are copied unchanged into settings measured in milliseconds,
                // so callers must pass millisecond values.
                socketTimeoutMillis = socketTimeout
                requestTimeoutMillis = requestTimeout
                connectTimeoutMillis = connectionTimeout
            }
        }
    }

}
