/*
 * Implements one two-argument callback whose behaviour is picked by an integer kind fixed at
 * construction, with an owner and three captured values whose meaning depends on that kind. Some
 * kinds drive Compose tab or search state, one starts an OTP request through a view model, and the
 * rest fill a Ktor URL builder and request with protocol, host, path, query parameters, headers or
 * body taken from an API service owner. Each branch casts the owner, captures and arguments to the
 * types it expects, so the constructor used and the kind must agree or invoke throws
 * ClassCastException.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.avalon.client.models.DeeplinkRequest
import com.lannotix.avalon.client.remote.CheckInApiService
import com.lannotix.avalon.client.remote.CheckInApiServiceImpl
import com.lannotix.avalon.models.BoardingPassDetailsRequestBody
import com.lannotix.avalon.models.CheckInBookingValidationRequest
import com.lannotix.chat.client.remote.ChatApiService
import com.lannotix.chat.client.remote.ChatApiServiceImpl
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojiCollection
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.phoenix.components.TabsView
import com.lannotix.settings.client.remote.SettingsApiServiceV2Impl
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.remote.SsoApiServiceImpl
import com.lannotix.sso.ui.SsoViewModel
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.getPlatform

// Shared two-argument callback; [kind] selects the behaviour and how the captured values are read.
@Suppress("UNCHECKED_CAST")
class ActionLambda2 : Function2<Any?, Any?, Unit> {
    /**
     * Selects the branch in invoke; values 0 to 8 have their own branch and every other value
     * falls through to the chat members URL branch.
     */
    val kind: Int
    val owner: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val firstCapture: Any?

    constructor(service: CheckInApiServiceImpl, request: HttpRequestBuilder, body: CheckInBookingValidationRequest?, auth: String) {
        // Always kind 3: the request goes into secondCapture and the auth string into
        // firstCapture, which is where the kind 3 branch reads them.
        kind = 3
        owner = service
        secondCapture = request
        thirdCapture = body
        firstCapture = auth
    }

    /**
     * Puts the request builder in thirdCapture, the layout that kinds 4 and 8 expect, since both
     * read their request from thirdCapture.
     */
    constructor(owner: Any?, request: HttpRequestBuilder, first: String?, second: String?, kind: Int) {
        this.kind = kind
        this.owner = owner
        thirdCapture = request
        firstCapture = first
        secondCapture = second
    }

    /**
     * Stores the captures in argument order, matching the branches that read firstCapture,
     * secondCapture and thirdCapture directly, such as the tab, search and query-parameter kinds.
     */
    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        firstCapture = first
        secondCapture = second
        thirdCapture = third
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Both casts only check the argument types; the values are unused, and a
                // non-String argument throws ClassCastException.
                p1 as String
                p2 as String
                SsoAnalytics.trackOtpScreenRequestTap()
                // Strips every plus sign before the request, so a captured "+15550100" is passed
                // on as "15550100".
                val phone = (firstCapture as String).replace("+", "")
                (owner as SsoViewModel).requestPhoneOtpForEmailUpdate(phone, secondCapture as String, thirdCapture as String)
            }
            1 -> {
                val index = p1 as Int
                p2 as TabsView.Model
                (thirdCapture as MutableIntState).intValue = index
                val tabs = firstCapture as List<Pair<Any?, List<Any?>?>>
                (owner as MutableState<Any?>).value = tabs[index].first
                val items = secondCapture as SnapshotStateList<Any?>
                // Clearing before adding replaces rather than appends the items; a tab whose item
                // list is null leaves the list empty.
                items.clear()
                val tabItems = tabs[index].second
                if (tabItems != null) {
                    items.addAll(tabItems)
                }
            }
            2 -> {
                val index = p1 as Int
                p2 as TabsView.Model
                (thirdCapture as MutableIntState).intValue = index
                val collections = firstCapture as ArrayList<EmojiCollection>
                (owner as MutableState<Any?>).value = collections[index]
                val items = secondCapture as SnapshotStateList<Any?>
                items.clear()
                // Same refill as kind 1, but from the emoji collection's list, which is not
                // null-checked here.
                items.addAll(collections[index].list)
            }
            3 -> {
                val url = p1 as URLBuilder
                p2 as URLBuilder
                val service = owner as CheckInApiServiceImpl
                // Protocol and host are derived from the owning service's settings before the path
                // is appended.
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = CheckInApiService.getCheckInHostOrProvided(service.environment, service.clientHost, service.isFacesCheckInPointToReg)
                url.path("validation/flightStatus")
                val request = secondCapture as HttpRequestBuilder
                // HeaderLambda is given the captured auth string and the value 16; the body is set
                // as captured, including null.
                request.headers(HeaderLambda(firstCapture as String, 16))
                request.setBody(thirdCapture as CheckInBookingValidationRequest?)
            }
            4 -> {
                val url = p1 as URLBuilder
                p2 as URLBuilder
                val service = owner as CheckInApiServiceImpl
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = CheckInApiService.getBPHostOrProvided(service.environment, service.clientBPHost, service.isFacesCheckInPointToReg)
                url.path("boardingpassinfo/1")
                val request = thirdCapture as HttpRequestBuilder
                // Marks the request as JSON before the body is set.
                request.header(HttpHeaders.ContentType, ContentType.Application.Json)
                // A null contactLessEnabled is sent as the string "true".
                val contactLess = service.contactLessEnabled ?: "true"
                request.setBody(
                    BoardingPassDetailsRequestBody(
                        firstCapture as String,
                        "Both",
                        secondCapture as String,
                        "0",
                        service.googleWalletEnabled,
                        service.boardingPassTypes,
                        contactLess
                    )
                )
            }
            5 -> {
                val url = p1 as URLBuilder
                p2 as URLBuilder
                val service = owner as CheckInApiServiceImpl
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = CheckInApiService.getCheckInHostOrProvided(service.environment, service.clientHost, service.isFacesCheckInPointToReg)
                url.path("checkin/api/deeplink/encryptdeeplink")
                val request = secondCapture as HttpRequestBuilder
                (firstCapture as HashMap<String, String>).entries.forEach { request.header(it.key, it.value) }
                request.setBody(thirdCapture as DeeplinkRequest?)
            }
            6 -> {
                // This string is forwarded unchanged as the last argument of the tap tracking
                // call.
                val index = p1 as String
                val item = p2 as SearchedMessageItem
                (secondCapture as MutableState<SearchedMessageItem?>).value = item
                (owner as MutableState<Boolean>).value = true
                // Finds the first loaded message whose base message id equals the tapped search
                // item's id; no match leaves message and baseMessage null.
                val message = (thirdCapture as State<List<AbstractMessage>>).value
                    .firstOrNull { it.baseMessage?.messageId == item.id }
                val baseMessage = message?.baseMessage
                val fragment = firstCapture as ChatFragmentV6
                val customType = fragment.viewModel.channelLiveData.value?.data?.customType
                // Calling toString on a null custom type or message type yields the text "null",
                // so tracking still fires when the channel data or message is missing.
                fragment.trackTapEventOnSearchResults(customType.toString(), baseMessage?.messageType.toString(), index)
            }
            7 -> {
                val url = p1 as URLBuilder
                p2 as URLBuilder
                val service = owner as SsoApiServiceImpl
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = SsoApiServiceImpl.host(service.clientHost, service.environment)
                url.path("/um/v2/user-navitaire-info")
                // These three values are appended to the URL builder's parameters, unlike kind 8,
                // which sets its parameters on the request.
                url.parameters.append("username", firstCapture as String)
                url.parameters.append("firstName", secondCapture as String)
                url.parameters.append("lastName", thirdCapture as String)
            }
            8 -> {
                val url = p1 as URLBuilder
                p2 as URLBuilder
                val service = owner as SettingsApiServiceV2Impl
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = SettingsApiServiceV2Impl.host(service.clientHost, service.environment)
                url.path("/settings")
                // The platform parameter is the lowercased name of the platform type.
                val platform = getPlatform().type.name.lowercase()
                val request = thirdCapture as HttpRequestBuilder
                request.parameter("platform", platform)
                request.parameter("versionName", service.versionName)
                request.parameter("versionNumber", service.versionNumber)
                // Captured country and language override the service defaults only when they are
                // non-null.
                request.parameter("country", (firstCapture as String?) ?: service.countryCode)
                request.parameter("language", (secondCapture as String?) ?: service.language)
            }
            else -> {
                val url = p1 as URLBuilder
                p2 as URLBuilder
                val service = owner as ChatApiServiceImpl
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = ChatApiServiceImpl.host(service.clientHost, service.environment)
                url.path(ChatApiService.PATH_MEMBERS(firstCapture as String))
                // A null token is sent as an empty parameter, while a null limit becomes the text
                // "null" because toString is called on the nullable Int; a limit of 20 becomes
                // "20".
                url.parameters.append("token", (secondCapture as String?) ?: "")
                url.parameters.append("limit", (thirdCapture as Int?).toString())
            }
        }
    }
}
