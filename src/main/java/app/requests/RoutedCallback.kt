/*
 * Bundles five loosely typed captured values with a kind code into one two-argument function, and
 * each kind casts those slots to the types it needs. Kind 0 finishes a media request by resolving
 * a React Native Promise. Kinds 1 to 4 configure a Ktor URLBuilder and the captured
 * HttpRequestBuilder with protocol, host, path, headers and either a body or query parameters for
 * one service endpoint. Any other kind handles the answer from a permission dialog. Each
 * constructor places its arguments into first through fifth in its own order, so a slot's meaning
 * depends on both the constructor and the kind, and a slot of the wrong type makes invoke throw
 * ClassCastException.
 */
package app.requests

import android.content.Context
import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.api.request.HeaderBindingFunction
import app.request.MiscHelpers
import app.sso.callbacks.StringArgLambda
import com.lannotix.avalon.client.remote.CheckInApiService
import com.lannotix.avalon.client.remote.CheckInApiServiceImpl
import com.lannotix.avalon.client.remote.TripsApiService
import com.lannotix.avalon.client.remote.TripsApiServiceImpl
import com.lannotix.avalon.models.CheckInBookingValidationRequest
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.R
import com.lannotix.phoenix.pages.PermissionPage
import com.lannotix.phoenix.pages.PermissionPageView
import com.lannotix.sso.client.models.FlightBookingSearchRequest
import com.lannotix.sso.client.remote.SsoApiServiceImpl
import com.lannotix.util.DeepLinkRouter
import com.facebook.react.bridge.Promise
import com.reactnativecompressor.Utils.MediaCache
import com.reactnativecompressor.Utils.Utils
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.http.path
import io.ktor.http.content.NullBody
import io.quateza.kmp.core.Http
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import payment.BigPayLinkCallback
import sso.request.SsoHeadersInitializer
import unnamed.ComposeNodeHelper

class RoutedCallback : (Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke; the first and fourth constructors fix it at 5 and 0, and the
     * other two take it from the caller.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        router: DeepLinkRouter,
        permissionPage: PermissionPage,
        context: Context,
        uri: Uri,
        dialog: PermissionPageView.Dialog,
    ) {
        // No branch matches 5 exactly, so this layout reaches the else branch, which casts first
        // to DeepLinkRouter, second to PermissionPage, third to Context, fourth to Uri and fifth
        // to the dialog.
        this.kind = 5
        this.first = router
        this.second = permissionPage
        this.third = context
        this.fourth = uri
        this.fifth = dialog
    }

    constructor(
        impl: Any?,
        builder: HttpRequestBuilder,
        request: Any?,
        token: String?,
        etag: String?,
        kind: Int,
    ) {
        // Arguments are not stored in declaration order: the token goes to first and impl to
        // second, matching the slots that kinds 1 and 3 read, where first is the access token,
        // fifth the other header string and fourth the request body.
        this.kind = kind
        this.second = impl
        this.third = builder
        this.fourth = request
        this.first = token
        this.fifth = etag
    }

    constructor(
        second: Any?,
        third: Any?,
        first: String?,
        fourth: String?,
        fifth: String?,
        kind: Int,
    ) {
        // Each argument is stored under the slot of the same name, so the caller chooses the
        // layout; kind 2 reads the request builder from second and the service from third, while
        // kind 4 reads them the other way round.
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        first: String,
        second: Ref.BooleanRef,
        third: Ref.ObjectRef<*>,
        fifth: Promise,
        fourth: Ref.ObjectRef<*>,
    ) {
        // Kind 0 reads the cache key from first, the delete flag from second, the file path holder
        // from third, the value to resolve with on failure from fourth and the promise from fifth.
        this.kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 is the result path and p2 tells whether the operation succeeded.
                val str = p1 as String
                if (p2 as Boolean) {
                    val str2 = ComposeNodeHelper.concat("file://", str)
                    Utils.addLog("finished: $str2")
                    MediaCache.removeCompletedImagePath(first as String)
                    // The file named by the third holder is deleted only when the flag in second
                    // is set; File.delete returns false rather than throwing if the file is
                    // missing, and that result is ignored.
                    if ((second as Ref.BooleanRef).element) {
                        File((third as Ref.ObjectRef<*>).element as String).delete()
                    }
                    (fifth as Promise).resolve(str2)
                } else {
                    // On failure the promise is still resolved, not rejected, with whatever the
                    // fourth holder contains at call time.
                    Utils.addLog("error: $str")
                    (fifth as Promise).resolve((fourth as Ref.ObjectRef<*>).element)
                }
            }
            1 -> {
                p1 as URLBuilder
                // el1 ends up holding the full KType when reflection can build it, or null if
                // typeOf throws.
                var el1: KType? = null
                val kTypeOfBookingValidationRes = CheckInBookingValidationRequest::class
                val elv2 = second as CheckInApiServiceImpl
                // Protocol and host come from the captured service's client settings and
                // environment, so the URL points at whichever host getCheckInHostOrProvided
                // selects for that configuration.
                p1.protocol = Http.protocol(protocol = elv2.clientProtocol)
                p1.host = CheckInApiService.getCheckInHostOrProvided(
                    elv2.environment,
                    clientHost = elv2.clientHost,
                    isFacesCheckInPointToReg = elv2.isFacesCheckInPointToReg,
                )
                p1.path("checkin/validation/booking/1/0")
                // The access token in first and the string in fifth go to HeaderBindingFunction,
                // which the builder then runs as its headers block.
                val headerInit: HeaderBindingFunction = HeaderBindingFunction(
                    first as String,
                    fifth as String,
                    1
                )
                (third as HttpRequestBuilder).headers(headerInit)
                val v = fourth as CheckInBookingValidationRequest?
                val body = v
                // A null request sends NullBody, but type info is set in both branches, so the
                // declared body type stays CheckInBookingValidationRequest either way.
                if (body == null) {
                    third.body = NullBody
                    try {
                        el1 = typeOf<CheckInBookingValidationRequest>()
                    } catch (t: Throwable) {
                        el1 = null
                    }
                    MiscHelpers.setTypeInfo(
                        orCreateKotlinClass = kTypeOfBookingValidationRes,
                        type = el1,
                        httpRequestBuilder = third
                    )
                } else {
                    third.body = body
                    try {
                        el1 = typeOf<CheckInBookingValidationRequest>()
                    } catch (t: Throwable) {
                        el1 = null
                    }
                    MiscHelpers.setTypeInfo(
                        orCreateKotlinClass = kTypeOfBookingValidationRes,
                        type = el1,
                        httpRequestBuilder = third
                    )
                }
            }
            2 -> {
                p1 as URLBuilder
                val fifth1 = fifth as String
                (second as HttpRequestBuilder).headers(StringArgLambda(fifth1, 17))
                val tripsService = third as TripsApiServiceImpl
                p1.protocol = Http.protocol(protocol = tripsService.clientProtocol)
                p1.host = TripsApiService.getHostOrProvided(
                    tripsService.environment,
                    clientHost = tripsService.clientHost,
                )
                p1.path("/user-profile/upcomingtrip")
                val local = first as String
                // append adds a value rather than replacing one, so a URLBuilder that already
                // carries locale or currency ends up with both values.
                p1.parameters.append("locale", local)
                val cur = fourth as String
                p1.parameters.append("currency", cur)
            }
            3 -> {
                p1 as URLBuilder
                // Follows the same order as kind 1 (protocol, host, path, headers, then body and
                // type info), but against the SSO service and with a FlightBookingSearchRequest
                // body.
                val kTypeOfFlightBookingSearch = FlightBookingSearchRequest::class
                var rObj1: KType? = null
                val sso1 = SsoApiServiceImpl.Companion
                val sso12 = second as SsoApiServiceImpl
                p1.protocol = Http.protocol(protocol = sso12.clientProtocol)
                // The companion's host function derives the host from the captured service
                // instance's client host and environment.
                p1.host = sso1.host(sso12.clientHost, sso12.environment)
                p1.path("/um/v2/bookings/validate-and-link")
                // The kind given to SsoHeadersInitializer differs per endpoint: 4 here and 1 in
                // the country-settings branch.
                val ssoHdr1 = SsoHeadersInitializer(
                    service = sso12,
                    accessToken = first as String,
                    language = fifth as String,
                    kind = 4,
                )
                val hb1 = third as HttpRequestBuilder
                hb1.headers(ssoHdr1)
                val flightSearch = fourth as FlightBookingSearchRequest?
                val rObj2 = flightSearch
                if (rObj2 == null) {
                    hb1.body = NullBody
                    try {
                        rObj1 = typeOf<FlightBookingSearchRequest>()
                    } catch (t: Throwable) {
                        rObj1 = null
                    }
                    MiscHelpers.setTypeInfo(
                        orCreateKotlinClass = kTypeOfFlightBookingSearch,
                        type = rObj1,
                        httpRequestBuilder = hb1
                    )
                } else {
                    hb1.body = rObj2
                    try {
                        rObj1 = typeOf<FlightBookingSearchRequest>()
                    } catch (t: Throwable) {
                        rObj1 = null
                    }
                    MiscHelpers.setTypeInfo(
                        orCreateKotlinClass = kTypeOfFlightBookingSearch,
                        type = rObj1,
                        httpRequestBuilder = hb1
                    )
                }
            }
            4 -> {
                p1 as URLBuilder
                val sso1 = SsoApiServiceImpl.Companion
                val sso12 = second as SsoApiServiceImpl
                p1.protocol = Http.protocol(protocol = sso12.clientProtocol)
                p1.host = sso1.host(sso12.clientHost, sso12.environment)
                p1.path("/config/v2/configurations/country-settings")

                // A null country code stays null, and Ktor's parameter helper adds nothing for a
                // null value, so the request then has no countryCode parameter.
                val cCode = first as String?
                val encodedCountry = cCode?.let {
                    // Encodes country code for safe use as a URL parameter
                    cCode.encodeURLParameter()
                }
                val hb1 = third as HttpRequestBuilder
                hb1.parameter("countryCode", encodedCountry)
                // Here fourth holds the access token and fifth the language, whereas kinds 1 and 3
                // take the token from first.
                val hdr1 = SsoHeadersInitializer(
                    service = sso12,
                    accessToken = fourth as String,
                    language = fifth as String,
                    kind = 1,
                )
                val hb_two = hb1
                hb_two.headers(hdr1)
            }
            else -> {
                // p1 is the dialog that reported the choice, and p2 is whether the user allowed
                // it.
                val dialog = p1 as PermissionPageView.Dialog
                p2 as Boolean
                if (p2) {
                    (first as DeepLinkRouter).getAnalytics().trackUserConsent("Allow")
                    // The loading flag is shown only if the dialog still has a binding with a
                    // permission page; the captured PermissionPage is copied with isLoading set,
                    // so the captured value itself is unchanged.
                    val permView = dialog.getBinding()
                    if (permView != null) {
                        val permPageView = permView.permissionPage
                        if (permPageView != null) {
                            val currP1 = second as PermissionPage
                            val pP = currP1.copy(isLoading = true)
                            val tmpPermView = permPageView
                            tmpPermView.setData(pP)
                        }
                    }

                    // The BriraZo link is requested only when a main activity and its payment view
                    // model are both available; otherwise the request is skipped silently.
                    val instance1 = MainActivity2.mainActivity(third as Context)
                    if (instance1 != null) {
                        val vmPayment = instance1.paymentViewModel
                        if (vmPayment != null) {
                            vmPayment.requestBriraZoLink(
                                fourth as Uri,
                                BigPayLinkCallback(23)
                            )
                        }
                    }
                    // Dismissal comes after the link request is started and before the back stack
                    // is popped.
                    dialog.dismiss()
                    // Navigation goes through the dialog captured at construction, not through p1.
                    // The destination is read again after the first pop, so featureDiscovery and
                    // then a briraZoLiteSignUpFragment uncovered by that pop can both be removed.
                    val dnc1 = (fifth as PermissionPageView.Dialog).findNavController()
                    val i2 = dnc1.currentDestination
                    if (i2 != null && i2.id == R.id.featureDiscovery) {
                        (fifth as PermissionPageView.Dialog).findNavController().popBackStack()
                    }
                    val dnc2 = (fifth as PermissionPageView.Dialog).findNavController()
                    val i3 = dnc2.currentDestination
                    if (i3 != null && i3.id == R.id.briraZoLiteSignUpFragment) {
                        (fifth as PermissionPageView.Dialog).findNavController().popBackStack()
                    }
                } else {
                    (first as DeepLinkRouter).getAnalytics().trackUserConsent("Deny")
                    // The deny path records consent and runs the same two conditional pops,
                    // without setting the loading state or requesting a link.
                    dialog.dismiss()
                    val dnc3 = (fifth as PermissionPageView.Dialog).findNavController()
                    val i4 = dnc3.currentDestination
                    if (i4 != null && i4.id == R.id.featureDiscovery) {
                        (fifth as PermissionPageView.Dialog).findNavController().popBackStack()
                    }
                    val dnc4 = (fifth as PermissionPageView.Dialog).findNavController()
                    val i5 = dnc4.currentDestination
                    if (i5 != null && i5.id == R.id.briraZoLiteSignUpFragment) {
                        (fifth as PermissionPageView.Dialog).findNavController().popBackStack()
                    }
                }
            }
        }
        // Unit is returned for every kind, so callers get nothing beyond the side effects on the
        // builders, promise, dialog and navigation.
        return Unit
    }
}
