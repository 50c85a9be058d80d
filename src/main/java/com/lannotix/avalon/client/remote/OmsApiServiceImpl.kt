/*
 * Sends a hotel booking search as a JSON POST. The url block sets the optional protocol, the
 * resolved host and the oms/bookings/hotels/search path. The same block also sets the content
 * type, the request body and the API-SECRET and API-KEY headers on the outer builder. The method
 * is set afterwards, and the statement is executed on the injected client.
 */
package com.lannotix.avalon.client.remote

import com.lannotix.avalon.client.AvalonClientManagerHelper
import com.lannotix.avalon.models.HotelBookingSearchRequest
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.quateza.kmp.core.Environment

class OmsApiServiceImpl(
    private val httpClient: HttpClient,
    val environment: Environment?,
    val clientProtocol: String?,
    val hotelClientHost: String?,
    helper: AvalonClientManagerHelper,
    val hotelApiSecret: String?,
) : OmsApiService {

    override suspend fun fetchHotelBooking(request: HotelBookingSearchRequest?): HttpResponse {
        val builder = HttpRequestBuilder()
        builder.url {
            // The protocol is overridden only when clientProtocol is non-null; otherwise the
            // builder keeps its default.
            clientProtocol?.let { protocol = URLProtocol.createOrDefault(it) }
            // Falls back to the environment's default host when none is provided
            host = OmsApiService.getHotelHostOrProvided(environment, hotelClientHost)
            // The segments are appended in order, giving /oms/bookings/hotels/search under the
            // resolved host.
            appendPathSegments(
                "oms",
                "bookings",
                "hotels",
                "search",
            )
            builder.contentType(ContentType.Application.Json)
            builder.setBody(request)

            builder.header("API-SECRET", hotelApiSecret) // Hotel Api Secret
            builder.header("API-KEY", "YOUR_HOTEL_API_KEY") // Hotel Api Key
        }
        builder.method = HttpMethod.Post
        // execute runs the built request on httpClient, and the HttpResponse is returned with no
        // status check in this method.
        return HttpStatement(builder, httpClient).execute()
    }
}
