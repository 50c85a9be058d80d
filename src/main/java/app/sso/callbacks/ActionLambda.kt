/*
 * One object stands in for several two-argument callbacks, and its integer kind picks which one
 * runs when invoke is called. The constructor stores an untyped source, value and payload. Each
 * branch casts these fields and the two call arguments to the types it expects, so each kind must
 * be paired with matching objects or a cast fails at run time. The branches handle a list
 * selection, SSO link taps, two HTTP request setups and the orders line-of-business filter toggle
 * with its analytics event.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.network2.HeadersConfigurator
import com.lannotix.avalon.AvalonAnalytics
import com.lannotix.avalon.client.remote.CheckInApiService
import com.lannotix.avalon.client.remote.CheckInApiServiceImpl
import com.lannotix.avalon.client.remote.OmsApiService
import com.lannotix.avalon.client.remote.OmsApiServiceImpl
import com.lannotix.avalon.models.FilterSettings
import com.lannotix.avalon.models.HotelBookingSearchRequest
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.UpcomingFlightBookingDetails
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.sso.models.RequestOtpPageStrings
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoPages
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.extensions.isTrue
import oms.OmsHeadersConfigurator

/**
 * Only kind 4 has a typed secondary constructor; every other kind is built through this raw
 * primary constructor.
 */
class ActionLambda(
    val source: Any?,
    val kind: Int,
    val value: Any?,
    val payload: Any?,
) : Function2<Any?, Any?, Any?> {

    // Orders filter callback: updates the filter state and tracks the tap.
    constructor(
        value: MutableState<FilterSettings?>,
        payload: Order.FulfillmentTime?,
        source: String?,
    ) : this(source, 4, value, payload)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Kinds 0 to 3 have their own branches, and 4 or any other number falls through to the
        // filter branch.
        when (kind) {
            0 -> {
                val paramItem = p1 as ListView.Model
                val paramBoolean = p2 as Boolean?
                if (paramBoolean.isTrue()) {
                    // State changes only when p2 is true and the tapped item's id differs from the
                    // id held in source, so reselecting the current item does nothing. When it
                    // does change, the flag in value is set before payload receives the new id.
                    if (paramItem.id != source as String?) {
                        (value as MutableState<Boolean>).value = true
                        (payload as MutableState<String?>).value = paramItem.id
                    }
                }
                return Unit
            }
            1 -> {
                val type = p1 as String
                val link = p2 as String
                val strings = source as RequestOtpPageStrings
                val navigation = value as SsoNavigation
                val controller = payload as NavHostController
                // Any tag other than the terms or privacy label is ignored.
                if (type == strings.termsOfUse) {
                    val termsOfUseClicked = navigation.onTermsOfUseClicked
                    // A handler supplied in navigation takes priority, and the controller
                    // navigates to the built-in SSO page only when that handler is null.
                    if (termsOfUseClicked != null) {
                        termsOfUseClicked.invoke()
                    } else {
                        controller.navigate(SsoPages.TermsOfUse.route)
                    }
                } else if (type == strings.privacyPolicy) {
                    val privacyPolicyClicked = navigation.onPrivacyPolicyClicked
                    if (privacyPolicyClicked != null) {
                        privacyPolicyClicked.invoke()
                    } else {
                        controller.navigate(SsoPages.PrivacyPolicy.route)
                    }
                }
                return Unit
            }
            2 -> {
                val headers = p1 as URLBuilder
                val url = p2 as URLBuilder
                // Here p1 is the URL builder that gets its settings. The protocol comes from the
                // service's clientProtocol, and the host is chosen by getHostOrProvided from the
                // environment and the configured itinerary host.
                headers.protocol = Http.protocol(
                    (source as CheckInApiServiceImpl).clientProtocol
                )
                headers.host = CheckInApiService.getHostOrProvided(
                    source.environment,
                    source.clientItineraryHost,
                )
                headers.path("itinerarykey")
                // HeadersConfigurator receives the service and selector 0. The request builder in
                // value then gets those headers and the booking details from payload as its body.
                val callback = HeadersConfigurator(source, 0)

                val mutableHeaders = value as HttpRequestBuilder
                mutableHeaders.headers(callback)
                val bodyModel = payload as UpcomingFlightBookingDetails
                mutableHeaders.setBody(bodyModel)
                return Unit
            }
            3 -> {
                val headers = p1 as URLBuilder
                val url = p2 as URLBuilder
                headers.protocol = Http.protocol(
                    (source as OmsApiServiceImpl).clientProtocol
                )
                // The steps match kind 2, with these differences: the hotel host, an absolute
                // gateway path, OmsHeadersConfigurator with selector 6, and a request body that
                // may be null.
                headers.host = OmsApiService.getHotelHostOrProvided(
                    source.environment,
                    source.hotelClientHost,
                )
                headers.path("/gateway/api/anonymous/user/order")
                val callback = OmsHeadersConfigurator(source, 6)

                val mutableHeaders = value as HttpRequestBuilder
                mutableHeaders.headers(callback)
                val bodyModel = payload as HotelBookingSearchRequest?
                mutableHeaders.setBody(bodyModel)
                return Unit
            }
            else -> {
                val currentLob = p1 as String
                val isSelected = p2 as Boolean
                // The copy always deselects "all" and gives the new isSelected only to the filter
                // whose lob equals source. For example, if "all" is on and source is "flight",
                // switching flight on gives all=false and flight=true. A null state leaves updated
                // null.
                var updated =
                    (value as MutableState<FilterSettings?>).value?.copy(value.value?.lobFilters?.map { filter ->
                        if (filter.lob == "all") filter.copy(isSelected = false) else
                            if (filter.lob == source as String?) filter.copy(
                                isSelected = isSelected
                            ) else filter
                    })
                // If a filter is switched off and no filter other than "all" is still selected,
                // "all" is turned back on. For example, deselecting flight when it was the only
                // choice restores all=true. The !! is reached only when this count exists, which
                // requires updated to be non-null.
                if (!isSelected &&
                    !(updated?.lobFilters?.filter {
                        it.isSelected && it.lob != "all"
                    }?.size != 0)
                ) {
                    updated!!.lobFilters = updated.lobFilters?.map {
                        if (it.lob == "all") it.copy(isSelected = true) else it
                    }
                }
                // Writing back to the MutableState lets Compose readers see the change, and a null
                // copy clears the state.
                value.value = updated
                // The selected lobs, "all" included, are joined with "|" for the event, for
                // example "flight|hotel". The result is an empty string when nothing is selected
                // or the state is null.
                val lobs = updated?.lobFilters?.filter {
                    it.isSelected
                }?.joinToString(separator = "|") {
                    it.lob.orEmpty()
                }.orEmpty()
                // The fulfillment time from payload is sent by its name, or as an empty string
                // when it is absent.
                AvalonAnalytics.trackOrdersFilterListTapped(
                    lobs,
                    (payload as Order.FulfillmentTime?)?.name.orEmpty(),
                )
                return Unit
            }
        }
    }
}
