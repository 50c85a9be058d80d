/*
 * Configures a Ktor URLBuilder for one chat API call. The protocol and host come from the client
 * settings and environment held by the ChatApiServiceImpl, and the path comes from a
 * ChatApiService path function picked by the integer kind and applied to the channel id. Every
 * branch sets all three parts, so the resulting URL depends only on impl, channelId and kind.
 */
package app.chat.requests

import com.lannotix.chat.client.remote.ChatApiService
import com.lannotix.chat.client.remote.ChatApiServiceImpl

import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

// Points the request URL at the chat endpoint selected by kind
class ChatUrlBuilder(private val impl: ChatApiServiceImpl,private val channelId: String,private val kind: Int) : Function2<URLBuilder, URLBuilder, Unit> {
    /**
     * Only builder is written, and the second URLBuilder argument is never read. Protocol and host
     * are computed the same way in every branch, so only the path differs between kinds.
     */
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        // The service companion supplies the path functions, and each branch calls one of them
        // with channelId.
        val instance = ChatApiService.Companion

        when (kind) {
            0 -> {
                val companion = ChatApiServiceImpl.Companion
                // Http.protocol maps the client's protocol setting, and companion.host combines
                // the client host with the environment, for example a per-environment host for the
                // same client.
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                // builder.path replaces any existing path segments with the channel-specific admin
                // path.
                builder.path(instance.PATH_ADMIN_CHANNEL(channelId))
            }

            1 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_MARK_AS_READ(channelId))
            }

            2 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_MEMBERS_REMOVE(channelId))
            }

            3 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_INVITE(channelId))
            }

            4 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_JOIN(channelId))
            }

            5 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_OPERATORS(channelId))
            }

            6 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_GROUP_CHANNELS(channelId))
            }

            7 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_ACCEPT(channelId))
            }

            8 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                // This gives the same path as kind 5, so kinds 5 and 8 produce identical URLs.
                builder.path(instance.PATH_OPERATORS(channelId))
            }

            9 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_GET_PINNED_MESSAGES(channelId))
            }

            10 -> {
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_DECLINE(channelId))
            }

            else -> {
                // Every kind outside 0 to 10, including negative values, falls through to here, so
                // an unexpected kind yields the messages path instead of an error.
                val companion = ChatApiServiceImpl.Companion
                builder.protocol = Http.protocol(impl.clientProtocol)
                builder.host = companion.host(impl.clientHost, impl.environment)
                builder.path(instance.PATH_MESSAGES(channelId))
            }
        }
    }
}
