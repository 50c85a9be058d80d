/*
 * Builds a URL on a caller-chosen path of the chat host and attaches client description query
 * parameters: five fixed ones followed by any caller-supplied extras.
 */
package app.chat.requests

import com.lannotix.chat.client.remote.ChatApiServiceImpl
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

class ClientInfoUrlBuilder(
    val service: ChatApiServiceImpl,
    val path: String,
    val appVersion: String,
    val locale: String,
    val deviceModel: String,
    val platform: String,
    val buildNumber: String,
    val extraParams: Map<String, String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(u: URLBuilder, i: URLBuilder) {
        u.protocol = Http.protocol(service.clientProtocol)
        u.host = ChatApiServiceImpl.host(service.clientHost, service.environment)
        u.path(path)
        // append adds rather than replaces, so the fixed names are always sent, and an extraParams
        // key equal to one of them, such as locale, yields two values for that name.
        u.parameters.append("appVersion", appVersion)
        u.parameters.append("locale", locale)
        u.parameters.append("deviceModel", deviceModel)
        u.parameters.append("platform", platform)
        u.parameters.append("buildNumber", buildNumber)
        // Extras follow the map's iteration order, and an empty map adds nothing.
        for ((key, value) in extraParams) {
            u.parameters.append(key, value)
        }
    }
}
