/*
 * Fills the protocol, host and path of the first URLBuilder it is given, choosing one of five chat
 * endpoints by an integer code fixed at construction. Because it is a function value of two
 * URLBuilder arguments, it can be passed wherever that lambda type is expected.
 */
package app.chat.requests

import com.lannotix.chat.client.remote.ChatApiService
import com.lannotix.chat.client.remote.ChatApiServiceImpl
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

/**
 * Fills in a chat URL without parameters; [selector] picks the endpoint.
 */
class ChannelUrlBuilder(
    val service: ChatApiServiceImpl,
    val selector: Int
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Every branch reads protocol and host from the service when invoked, so only the path differs
     * between codes, and later changes to the service's host or environment show up in the next
     * call.
     */
    override fun invoke(u: URLBuilder, i: URLBuilder) {
        when (selector) {
            0 -> {
                u.protocol = Http.protocol(service.clientProtocol)
                u.host = ChatApiServiceImpl.host(service.clientHost, service.environment)
                u.path(ChatApiService.PATH_REGISTER_DEVICE())
            }

            1 -> {
                u.protocol = Http.protocol(service.clientProtocol)
                u.host = ChatApiServiceImpl.host(service.clientHost, service.environment)
                // Unlike the other branches, this path is a literal rather than a ChatApiService
                // constant. It equals the v2 path in GroupChannelListUrlBuilder but gets no query
                // parameters here.
                u.path("/mobile/api/v2/group_channels")
            }

            2 -> {
                u.protocol = Http.protocol(service.clientProtocol)
                u.host = ChatApiServiceImpl.host(service.clientHost, service.environment)
                u.path(ChatApiService.PATH_UNREGISTER_DEVICE())
            }

            3 -> {
                u.protocol = Http.protocol(service.clientProtocol)
                u.host = ChatApiServiceImpl.host(service.clientHost, service.environment)
                u.path(ChatApiService.PATH_GET_REACTION_LIST())
            }

            else -> {
                // Any selector other than 0 to 3, negatives included, lands here and targets the
                // unread channels path.
                u.protocol = Http.protocol(service.clientProtocol)
                u.host = ChatApiServiceImpl.host(service.clientHost, service.environment)
                u.path(ChatApiService.PATH_GET_UNREAD_CHANNELS())
            }
        }
    }
}
