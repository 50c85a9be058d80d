package app.network2

import com.lannotix.avalon.client.remote.CheckInApiServiceImpl

import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.append

/**
 * Header configurators for Checkin API requests. Two modes by [kind]:
 *   - 0: also set authorization header with itinerary jwt token.
 *   - 1: also set channel_hash if present.
 */
class HeadersConfigurator(
    @JvmField val service: CheckInApiServiceImpl,
    @JvmField val kind: Int,
) : (HeadersBuilder) -> Unit {

    override fun invoke(headers: HeadersBuilder) {
        when (kind) {
            // Both modes set the JSON content type. Only this one adds the bearer token.
            0 -> {
                val companion = CheckInApiServiceImpl.Companion
                headers.append(HttpHeaders.ContentType, ContentType.Application.Json)
                headers.append(HttpHeaders.Authorization, "Bearer ${service.itineraryJwtToken}")
            }
            else -> {
                val companion = CheckInApiServiceImpl.Companion
                headers.append(HttpHeaders.ContentType, ContentType.Application.Json)
                // When the channel hash is null, no channel_hash header is added at all.
                service.checkInUrlChannelHas?.let { channelHash ->
                    headers.append("channel_hash", channelHash)
                }
            }
        }
    }
}
