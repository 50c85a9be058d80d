/*
 * Fetches the stations file for one locale with a GET. The companion host() resolves the host,
 * preferring clientHost over the environment default. fetchStations builds the URL from the
 * optional protocol, that host and the cda/v4/Stations path, and ends it with the locale file
 * name. It then executes the request on the injected client.
 */
package com.lannotix.avalon.client.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.quateza.kmp.core.Environment

class StationsApiServiceImpl(
    private val httpClient: HttpClient,
    val environment: Environment?,
    val clientProtocol: String?,
    val clientHost: String?,
) : StationsApiService {

    companion object {
        // Uses the provided host, or the environment's default one when none is provided
        fun host(clientHost: String?, environment: Environment?): String {
            // Both null and empty clientHost count as not provided and fall back to
            // StationsApiService.getHost.
            return if (clientHost.isNullOrEmpty()) StationsApiService.getHost(environment) else clientHost
        }
    }

    override suspend fun fetchStations(local: String): HttpResponse {
        val builder = HttpRequestBuilder()
        builder.url {
            clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
            host = StationsApiServiceImpl.host(clientHost, environment)
            // local becomes the file name, so local = "en-gb" requests
            // /cda/v4/Stations/en-gb.json.
            appendPathSegments(
                "cda",
                "v4",
                "Stations",
                "$local.json"
            )
        }
        builder.method = HttpMethod.Get
        return HttpStatement(builder, httpClient).execute()
    }
}
