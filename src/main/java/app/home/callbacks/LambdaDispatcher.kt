/*
 * Routes one two-argument callback to one of many unrelated behaviours, chosen by the integer kind
 * fixed when the dispatcher is built. The target field holds the object that behaviour acts on.
 * Each branch casts p1, p2 and target to the types its kind expects, so a caller that pairs a kind
 * with the wrong target or argument types gets a ClassCastException at call time. The branches
 * handle fragment results, click and scroll events, URL and header building, task completion and
 * deep links. Every branch returns Unit.
 */
package app.home.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.fragment.app.clearFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.model.chat.cls.GroupChannel as ChatGroupChannel
import com.lannotix.chat.models.GroupChannel
import com.lannotix.chat.ui.custom.ChannelsContainerView
import com.lannotix.chat.ui.fragment.AllCommunitiesFragmentDirections
import com.lannotix.chat.ui.fragment.CommunityListFragmentV2
import com.lannotix.chat.util.Utils
import com.lannotix.cnh.client.remote.CnhApiServiceImpl
import com.lannotix.cnh.client.repositories.CnhClientRepository
import com.lannotix.core.holder.ConstantHolder
import androidx.lifecycle.MutableLiveData
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.SsoManager
import com.lannotix.fragment.ChildMenuFragmentV2
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.model.ProductTile
import com.lannotix.homepage.v3.model.toProductTitleDetail
import com.lannotix.mobile.NavGraphMoveDirections
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.phoenix.adapters.OrdersV2ViewAdapter
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.settings.client.remote.SettingsApiServiceImpl
import com.lannotix.sso.SSOFragment
import com.lannotix.sso.account.delete.AccountDeletionViewModel
import com.lannotix.sso.account.delete.ui.ProcessDeleteAccountFragment
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpResponse
import com.lannotix.sso.webview.SSOWebFragment
import com.lannotix.ui.main.MainFragment
import com.lannotix.ui.mmb.BookingSearchFragment
import com.lannotix.ui.mmb.BookingsHolderFragmentAccountDirections
import com.lannotix.teltezo.databinding.FragmentTelteZoOnboardingBinding
import com.lannotix.util.DeepLinkRouter
import com.brirazo.libs.ui.components.ListModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.path
import io.ktor.util.StringValuesBuilderImpl
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import okhttp3.Request

// Two-argument callback shared by several screens and libraries: [kind] selects the behaviour,
// [target] is the object that behaviour works on.
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Ignores scope and stores onItemClick as the target with kind 8, so branch 8 passes the
     * clicked item's primary text to it. If onItemClick is null, branch 8 does nothing.
     */
    constructor(scope: ColumnScope, onItemClick: ((String) -> Unit)?) : this(onItemClick, 8)

    /**
     * Arguments a branch does not use are still cast, so a wrong argument type throws even when
     * its value is ignored.
     */
    @Suppress("UNCHECKED_CAST") override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val tile = p1 as ProductTile
                val position = p2 as Int
                // Because of the safe call, a null homePageBridge skips the target cast and the
                // tile conversion as well as the click call.
                HomeFragmentV3.homePageBridge?.onProductTileItemClicked(target as HomeFragmentV3, tile.toProductTitleDetail(), position)
                Unit
            }
            2 -> {
                // Neither the request key nor the bundle contents are read: any result delivered
                // here starts the account deletion.
                p1 as String
                p2 as Bundle
                (target as ProcessDeleteAccountFragment).viewModel.deleteAccount()
                Unit
            }
            3 -> {
                val requestKey = p1 as String
                val result = p2 as Bundle
                // The response is read from the result bundle under the same key the listener was
                // registered with, so the sender must store it under that key.
                val verifyOtpResponse = result.getParcelable<VerifyOtpResponse>(requestKey)
                val webFragment: CoreWebViewFragment = target as SSOWebFragment
                if (verifyOtpResponse != null) {
                    // The SSO client gets the new tokens before loginThenRefresh runs, so the web
                    // view is refreshed after the session has changed.
                    SsoManager.refreshSsoClient(
                        verifyOtpResponse.refreshToken,
                        verifyOtpResponse.accessToken,
                        verifyOtpResponse.userId,
                        "WEB"
                    )
                    webFragment.loginThenRefresh()
                }
                // The listener is cleared whether or not a response arrived, so it handles at most
                // one result.
                webFragment.clearFragmentResultListener(requestKey)
                Unit
            }
            5 -> {
                p1 as String
                val bundle: BaseBundle = p2 as Bundle
                (target as MainFragment).context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("url"))))
                Unit
            }
            6 -> {
                val key = p1 as String
                val values = p2 as List<String>
                (target as URLBuilder).encodedParameters.appendAll(key, values)
                Unit
            }
            7 -> {
                val group = p1 as ChipGroup
                val checkedId = p2 as Int
                // The checked id is looked up as a Chip and its tag is used as the category. If no
                // chip matches the id, or its tag is not a String, the listener is not called.
                val selectedCategory = group.findViewById<Chip>(checkedId)?.tag as? String
                selectedCategory?.let { category ->
                    (target as ChannelsContainerView).onChipCheckedListener?.invoke(category)
                }
                Unit
            }
            8 -> {
                val clickedItem = p1 as ListModel
                p2 as Boolean?
                (target as ((String) -> Unit)?)?.invoke(clickedItem.primaryText.toString())
                Unit
            }
            9 -> {
                val name = p1 as String
                val values = p2 as List<String>
                (target as StringValuesBuilderImpl).appendAll(name, values)
                Unit
            }
            10 -> {
                p1 as String
                p2 as Bundle
                val fragment = target as BookingSearchFragment
                val currentDestination = fragment.findNavController().currentDestination
                // If the bookings holder is already the current destination, it navigates to
                // itself with the "flightsTab" argument. Otherwise it goes through the main
                // activity's bottom navigation controller, which does nothing when mainActivity()
                // or its controller is null.
                if (currentDestination?.id == R.id.bookingsHolderFragmentAccount) {
                    fragment.findNavController().navigate(
                        BookingsHolderFragmentAccountDirections.actionBookingsHolderFragmentAccountSelf(
                            "flightsTab"
                        )
                    )
                } else {
                    fragment.mainActivity()?.bottomNavController?.navigate(
                        NavGraphMoveDirections.actionGlobalNavBottomMyBookings(
                            "flightsTab"
                        )
                    )
                }
                Unit
            }
            11 -> {
                val groupChannel = p1 as GroupChannel
                val query = p2 as String
                val chatModel = ChatGroupChannel(groupChannel)
                val fragment = target as CommunityListFragmentV2
                // Only a community that is explicitly not public and not joined stops at the
                // join-analytics event, without navigating. A null isPublic counts as public. For
                // example, isPublic = null with isJoined() false goes to the else branch and opens
                // the chat.
                if (chatModel.isPublic == false && !chatModel.isJoined()) {
                    fragment.chatAnalytics.trackEventOnTapOnJoinPrivateCommunityList(
                        chatModel.channelUrl
                    )
                } else {
                    if (query.isNotEmpty()) {
                        // The event label is name|url|membership. For example, a joined channel
                        // named "Runners" with URL "abc" gives "Runners|abc|member". A null name
                        // becomes the text "null".
                        fragment.chatAnalytics.trackTapEventOnCommunityAfterSearch(
                            "${chatModel.name}" + "|" +
                                    "${chatModel.channelUrl}" + "|" +
                                    (if (chatModel.isJoined()) "member" else "non-member")
                        )
                    } else {
                        fragment.chatAnalytics.trackEventOnTapOnJoinedCommunityFromList(
                            "community|${chatModel.channelUrl}"
                        )
                    }
                    // The flag only chooses between the V6 and the older chat destination. Both
                    // receive the channel URL and the wrapped channel model.
                    if (Utils.isChatroomV6Enabled()) {
                        fragment.findNavController().navigate(
                            AllCommunitiesFragmentDirections.actionToChatV6(
                                chatModel.channelUrl,
                                chatModel,
                            )
                        )
                    } else {
                        fragment.findNavController().navigate(
                            AllCommunitiesFragmentDirections.actionToChat(
                                chatModel.channelUrl,
                                chatModel,
                            )
                        )
                    }
                }
                Unit
            }
            13 -> {
                p1 as Unit?
                val error = p2 as ClientException?
                (target as RecaptchaManager).initTask = null
                // On success the error is null and is logged as "null".
                Log.d("SsoClientManager", "RecaptchaManager:initClient finished, error:$error")
                Unit
            }
            14 -> {
                val data = p1 as OrderCardData?
                val action = p2 as Action?
                (target as OrdersV2ViewAdapter).listener?.onChipSelected(data, action)
                Unit
            }
            15 -> {
                val url = p1 as URLBuilder
                p2 as URLBuilder
                val service = target as SettingsApiServiceImpl
                // The second URLBuilder is ignored. Only the first one gets the scheme, the host
                // derived from the service's host and environment, and the fixed settings path.
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = SettingsApiServiceImpl.host(service.clientHost, service.environment)
                url.path("/mobile/settings")
                Unit
            }
            17 -> {
                val clickedItem = p1 as ListView.Model
                val selected = p2 as Boolean?
                val fragment = target as ChildMenuFragmentV2
                // Any menu type other than CURRENCY is treated as language selection.
                when (fragment.menuType) {
                    ConstantHolder.MENU_ITEM_TYPE.CURRENCY -> fragment.onCurrencySelected(clickedItem, selected)
                    else -> fragment.onLanguageSelected(clickedItem, selected)
                }
                Unit
            }
            18 -> {
                val url = p1 as String
                val title = p2 as String
                val context = (target as SSOFragment).context
                val ssoBridge = ProfileInfoFragment.ssoBridge
                // The context is passed as is and may be null if the fragment is detached. A null
                // ssoBridge skips the call.
                ssoBridge?.onEmailOpenedInAppBrowser(context, url, title)
                Unit
            }
            19 -> {
                val position = p1 as Int
                val positionOffset = p2 as Float
                (target as FragmentTelteZoOnboardingBinding).indicatorTelteZo.onPageScrolled(position, positionOffset)
                Unit
            }
            20 -> {
                val url = p1 as URLBuilder
                p2 as URLBuilder
                val service = target as CnhApiServiceImpl
                // Same URL setup as kind 15, but it uses this service's host resolution and the
                // push token path.
                url.protocol = Http.protocol(service.clientProtocol)
                url.host = CnhApiServiceImpl.host(service.clientHost, service.environment)
                url.path("/api/v1/client/pn/token")
                Unit
            }
            21 -> {
                p1 as Unit?
                p2 as ClientException?
                (target as CnhClientRepository).idleTask = null
                Unit
            }
            22 -> {
                val uri = p1 as Uri
                val link = p2 as Uri
                // Only links whose host is one of the four listed values post anything, and what
                // is posted is the first Uri, not the link. postValue may be called from any
                // thread; if several posts happen before delivery, only the last one is delivered.
                when (link.host) {
                    "brand.onelink.example",
                    "brand.onelnk.example",
                    "brand-staging.onelink.example",
                    "app.brand.example" ->
                        ((target as DeepLinkRouter).getAppsFlyerLiveData() as MutableLiveData<Resource<Uri>>).postValue(Resource.success(uri))
                }
                Unit
            }
            23 -> {
                val key = p1 as String
                val values = p2 as List<String>
                val appendProvider = target as (String, String) -> Unit
                // Folds multi-valued headers into calls on the append function. Content-Length and
                // Content-Type are dropped.
                when (key) {
                    HttpHeaders.ContentLength -> Unit
                    HttpHeaders.ContentType -> Unit
                    in setOf(HttpHeaders.Date, HttpHeaders.Expires, HttpHeaders.LastModified, HttpHeaders.IfModifiedSince, HttpHeaders.IfUnmodifiedSince) -> {
                        // HTTP date values contain commas, so each date header value is appended
                        // separately instead of being comma-joined.
                        values.forEach { value -> appendProvider(key, value) }
                    }
                    // Cookies are joined with "; " and every other header with ",". For example,
                    // Cookie ["a=1","b=2"] becomes "a=1; b=2", and Accept ["x","y"] becomes "x,y".
                    HttpHeaders.Cookie -> appendProvider(key, values.joinToString("; "))
                    else -> appendProvider(key, values.joinToString(separator = ","))
                }
                Unit
            }
            else -> {
                // Any kind without its own branch ends here and adds a single header to an OkHttp
                // Request.Builder, skipping Content-Length. addHeader keeps earlier values with
                // the same name rather than replacing them.
                val key = p1 as String
                val value = p2 as String
                when (key) {
                    HttpHeaders.ContentLength -> Unit
                    else -> (target as Request.Builder).addHeader(key, value)
                }
                Unit
            }
        }
    }
}
