/*
 * Builds chat URLs scoped to one channel, where channelId names the channel and extra carries the
 * second value the chosen endpoint needs. That value is a mute end value, a second path value for
 * the reaction, message and report paths, or an action name for the manage path. Protocol and host
 * are set the same way in every branch.
 */
package app.chat.requests

import com.lannotix.chat.client.remote.ChatApiService
import com.lannotix.chat.client.remote.ChatApiServiceImpl
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

/**
 * Fills in a chat message or channel URL; [selector] picks the endpoint.
 */
class MessageUrlBuilder(
    val service: ChatApiServiceImpl,
    val channelId: String,
    val extra: String,
    val selector: Int
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Several codes build the same URL. Codes 1 and 2 both give the reactions path, and 4 and 6
     * both give the manage path with an action parameter. Code 3 matches the fallback message id
     * path used for any code above 6 or below 0.
     */
    override fun invoke(u: URLBuilder, i: URLBuilder) {
        when (selector) {
            // Mute always sends the fixed action "mute" and passes extra unchanged as mutedUntil,
            // so its format is up to the caller.
            0 -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path(ChatApiService.PATH_MUTE_CHANNEL_WITH_DURATION(channelId)); u.parameters.append("action", "mute"); u.parameters.append("mutedUntil", extra) }
            1 -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path(ChatApiService.PATH_REACTIONS(channelId, extra)) }
            2 -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path(ChatApiService.PATH_REACTIONS(channelId, extra)) }
            3 -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path(ChatApiService.PATH_MESSAGE_ID(channelId, extra)) }
            // Here extra goes into the query as action, not into the path.
            4 -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path(ChatApiService.PATH_MANAGE(channelId)); u.parameters.append("action", extra) }
            5 -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path(ChatApiService.PATH_REPORT_MESSAGE(channelId, extra)) }
            6 -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path(ChatApiService.PATH_MANAGE(channelId)); u.parameters.append("action", extra) }
            else -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path(ChatApiService.PATH_MESSAGE_ID(channelId, extra)) }
        }
    }
}
