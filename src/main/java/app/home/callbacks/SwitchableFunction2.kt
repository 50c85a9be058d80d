/*
 * Routes a two-argument callback by caseId to one of several jobs, with target and extra supplying
 * the objects each job needs: order-card and chat actions, request URL setup for check-in, station
 * and token-bearing calls, profile phone-number updates, an order filter reset and a deep-link
 * handler that reloads a client builder. Each branch casts its arguments first, so a mismatched or
 * unexpected null argument throws there, and every path that completes returns Unit.
 */
package app.home.callbacks

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.network2.HeadersConfigurator
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.avalon.AvalonAnalytics
import com.lannotix.avalon.client.remote.CheckInApiService
import com.lannotix.avalon.client.remote.CheckInApiServiceImpl
import com.lannotix.avalon.client.remote.StationsApiServiceImpl
import com.lannotix.avalon.models.FilterSettings
import com.lannotix.avalon.models.Order
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.cnh.client.repositories.CnhClientRepository
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.sso.account.models.UserScreenInfo
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.util.DeepLinkRouter
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.models.ClientException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent

class SwitchableFunction2(val caseId: Int, val target: Any?,val extra : Any?) : Function2<Any?, Any?, Any?> {
    @OptIn(ExperimentalEncodingApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any caseId without its own branch falls to the else branch, which treats target as a
        // Uri.
        when(caseId){
            0->{
                // Order data and action may be null; tracking uses safe calls, so missing fields
                // are sent as null, and nothing is tracked when extra is null.
                val orderCardData = p1 as OrderCardData?
                val action = p2 as Action?
                (target as HomeFragmentV3).handleMmbAction(orderCardData, action)
                (extra as AnalyticsWrapper?)?.trackOnUpcomingOrderCardClicked(
                    action?.text,
                    orderCardData?.orderType?.name,
                    orderCardData?.orderStatus,
                    orderCardData?.orderId
                )
            }
            2->{
                // The view type is switched to MESSAGES before the target lambda receives the
                // query text and the selected item.
                val itemType = p2 as SearchedMessageItem

                (extra as MutableState<ChatFragmentV6.ViewType>).value = ChatFragmentV6.ViewType.MESSAGES
                (target as (String, SearchedMessageItem) -> Unit).invoke(p1 as String,itemType)
            }

            3 -> {
                // p2 is cast only as a type check; all changes go to the URLBuilder in p1, and the
                // request headers come from a HeadersConfigurator built from the service with
                // argument 1.
                p2 as URLBuilder
                val url = p1 as URLBuilder
                url.protocol = Http.protocol((target as CheckInApiServiceImpl).clientProtocol)
                url.host =
                    CheckInApiService.getHostOrProvided((target).environment, (target).clientHost)
                url.path("checkin/api/auth/mob/getssrdata")
                (extra as HttpRequestBuilder).headers(HeadersConfigurator(target, 1))
            }

            4 -> {
                p2 as URLBuilder
                val url = p1 as URLBuilder
                url.protocol = Http.protocol((target as StationsApiServiceImpl).clientProtocol)
                url.host = StationsApiServiceImpl.host(
                    target.clientHost, target.environment
                )
                val sid = extra
                // extra must be a non-null String station id; for id abc the path becomes
                // flights/station/v3/abc/file.json.
                url.path("flights/station/v3/${sid as String}/file.json")
            }

            5 -> {
                val requestKey = p1 as String
                val bundle = p2 as Bundle

                // A missing dial code becomes an empty prefix, so removePrefix leaves the number
                // whole; with dial_code 91 and mobile_number 919876543210 the phone field gets
                // 9876543210 and the dialing code field gets "+ 91", with a space after the plus.
                val dialingCode = bundle.getString("dial_code") ?: ""
                val phoneNumber =
                    bundle.getString("mobile_number")?.removePrefix(dialingCode)
                        ?: ""

                (target as ProfileInfoFragment).profileInfoViewModel.onDialingCodeChange("+ $dialingCode")
                target.profileInfoViewModel.onPhoneNumberChange(phoneNumber)

                // The verified pair comes from the current screen state, not from the bundle, with
                // null parts turned into empty strings.
                val latestVerifiedNumber =
                    (extra as State<UserScreenInfo>).value.dialingCode.orEmpty() to
                            ((extra).value.phoneNumber.orEmpty())

                target.profileInfoViewModel.setLatestVerifiedNumber(latestVerifiedNumber)
                // Publishes Success paired with false only after both fields and the latest
                // verified number have been set.
                target.profileInfoViewModel._checkVerificationRequiredState.update {
                    Pair(com.lannotix.sso.account.models.State.Success, false)
                }

            }

            6 -> {
                (target as (Any?, ClientException) -> Unit).invoke(p1, p2 as ClientException)
                (extra as Task<*>)
            }

            7 -> {
                p1 as String
                p2 as Boolean
                val filterState = target as MutableState<FilterSettings?>
                val currentSettings = filterState.value
                // Marks only the "all" line-of-business filter as selected
                filterState.value = if (currentSettings != null) {
                    currentSettings.copy(
                        lobFilters = filterState.value?.lobFilters?.map {
                            it.copy(isSelected = it.lob == "all")
                        }
                    )
                } else {
                    null
                }
                AvalonAnalytics.trackOrdersFilterListTapped(
                    "all",
                    (extra as Order.FulfillmentTime?)?.name ?: ""
                )
            }

            8 -> {
                p2 as URLBuilder
                val url = p1 as URLBuilder

                // target must be a non-null String token; adminToken is appended only when the
                // repository holds one.
                url.parameters.append("token",target as String)
                (extra as CnhClientRepository).adminToken?.let {
                    url.parameters.append("adminToken", it)
                }

            }

            else ->{
                // p1 and p2 are cast only as type checks and are not used further.
                val randomNumber = p1 as Boolean?
                val isValidCpid = p2 as ClientException?

                val pdBase64 = (target as Uri).getQueryParameter("pd")
                // Nothing happens when the Uri has no pd parameter or it is empty. Otherwise the
                // value is Base64-decoded into UTF-8 text, which throws IllegalArgumentException
                // if it is not valid Base64, set as the builder's custom pd, and the builder is
                // passed to reload.
                if (pdBase64.isNullOrEmpty().not()) {
                    KoinJavaComponent.get<PhoenixClientManager.Builder>(PhoenixClientManager.Builder::class.java).also {
                        it.withCustomPd(
                            Base64.decode(pdBase64.orEmpty()).decodeToString()
                        )
                        (extra as DeepLinkRouter).unusedInjectedDependency.value.reload(it)
                    }

                }
            }
        }
        return Unit
    }
}
