/*
 * Builds the group channel list URL on the chat host with ten filter and paging query parameters.
 * Both endpoint versions write them in the same order, so the two branches differ only in path.
 */
package app.chat.requests

import com.lannotix.chat.client.remote.ChatApiServiceImpl
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http

/**
 * Fills in the group channel list URL; [selector] 0 uses the v2 endpoint, anything else v3.
 */
class GroupChannelListUrlBuilder(
    val service: ChatApiServiceImpl,
    val customTypes: String,
    val userId: String,
    val limit: Int,
    val showEmpty: Boolean,
    val showFrozen: Boolean,
    val memberStateFilter: String,
    val metadataKey: String,
    val metadataValue: String,
    val includeUsers: String,
    val order: String,
    val selector: Int
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Every constructor value is sent as given, including empty strings, so in this builder a
     * parameter can be blank but is never left out.
     */
    override fun invoke(u: URLBuilder, i: URLBuilder) {
        when (selector) {
            // limit and the two flags become text through toString, so limit 20 is sent as "20"
            // and showEmpty true as "true". The string values are appended unchanged.
            0 -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path("/mobile/api/v2/group_channels"); u.parameters.append("customTypes", customTypes); u.parameters.append("userId", userId); u.parameters.append("limit", limit.toString()); u.parameters.append("showEmpty", showEmpty.toString()); u.parameters.append("showFrozen", showFrozen.toString()); u.parameters.append("memberStateFilter", memberStateFilter); u.parameters.append("metadataKey", metadataKey); u.parameters.append("metadataValue", metadataValue); u.parameters.append("includeUsers", includeUsers); u.parameters.append("order", order) }
            else -> { u.protocol = Http.protocol(service.clientProtocol); u.host = ChatApiServiceImpl.host(service.clientHost, service.environment); u.path("/mobile/api/v3/group_channels"); u.parameters.append("customTypes", customTypes); u.parameters.append("userId", userId); u.parameters.append("limit", limit.toString()); u.parameters.append("showEmpty", showEmpty.toString()); u.parameters.append("showFrozen", showFrozen.toString()); u.parameters.append("memberStateFilter", memberStateFilter); u.parameters.append("metadataKey", metadataKey); u.parameters.append("metadataValue", metadataValue); u.parameters.append("includeUsers", includeUsers); u.parameters.append("order", order) }
        }
    }
}
