/*
 * Fetches trips with a bearer-authenticated GET. The access token is read from the helper before
 * the request is built. The URL comes from the optional protocol, the host from
 * TripsApiService.getHostOrProvided and the service-avalon-customer-journey/api/trips path. The
 * token, locale and currency are then added as headers, and the request runs on the injected
 * client.
 */
package com.lannotix.avalon.client.remote

import com.lannotix.avalon.client.AvalonClientManagerHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.quateza.kmp.core.Environment

class TripsApiServiceImpl(
    private val httpClient: HttpClient,
    val environment: Environment?,
    val clientProtocol: String?,
    val clientHost: String?,
    private val helper: AvalonClientManagerHelper,
) : TripsApiService {

    override suspend fun fetchTrips(locale: String, currency: String): HttpResponse {
        // The token is read once per call, before building, so each request carries the token
        // current at that moment.
        val accessToken = helper.getAccessToken()
        val builder = HttpRequestBuilder()
        builder.url {
            clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
            host = TripsApiService.getHostOrProvided(environment, clientHost)
            appendPathSegments(
                "service-avalon-customer-journey",
                "api",
                "trips"
            )

            // Although this runs inside the url block, it targets the outer builder; locale goes
            // in accept-language and currency in a currency header.
            builder.header(HttpHeaders.Authorization, "Bearer $accessToken")

            // Language
            builder.headers.append("accept-language", locale)
            // Currency
            builder.headers.append("currency", currency)
        }
        // The method is set after the url block, and as a GET the request carries no body.
        builder.method = HttpMethod.Get
        return HttpStatement(builder, httpClient).execute()
    }
}
