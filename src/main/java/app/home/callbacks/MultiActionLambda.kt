/*
 * Turns one callback payload into a UI or navigation action, choosing the branch by the kind value
 * given at construction. The four untyped constructor slots carry the context each branch needs (a
 * fragment, analytics wrappers, state holders, a listener or view model) and are cast to the type
 * that branch expects, so a mismatched slot throws ClassCastException when invoked. Kind 0 handles
 * wallet summary widget taps, kind 1 a list selection that fills a text field, kinds 5 and 6
 * booking actions that first hide a loading indicator, and every other kind picks an OTP channel
 * or falls back to an email login.
 */
package app.home.callbacks

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.sso.callbacks.SsoStateCallback
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.getRemoteString
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.HomePageViewModel
import com.lannotix.homepage.v3.model.BriraZoLinkState
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.mobile.R
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.extensions.camelCaseToSpaced
import com.lannotix.postbooking.MyOrdersAnalyticsManager
import com.lannotix.postbooking.PostBookingBridge
import com.lannotix.postbooking.mmb.data.flightota.JourneySegments
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.sso.models.OtpOptions
import com.lannotix.sso.models.TravelInfoStrings
import com.lannotix.sso.ui.SsoViewModel

/**
 * The slots and kind are fixed for the object's lifetime; what each slot must hold is decided only
 * by the branch that kind selects.
 */
class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?) -> Unit {
    /**
     * Any kind other than 0, 1, 5 or 6 reaches the else branch, so p1 must then be an Array of
     * OtpOptions.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val widget = p1 as WalletSummaryItem
                val fragment = first as HomeFragmentV3
                // Nullable, so spotlight tracking is skipped silently when no wrapper is supplied.
                val analytics = second as AnalyticsWrapper?
                // Widget type ordinal: 0 is the rewards widget, 1 the BriraZo widget
                when (widget.type.ordinal) {
                    0 -> {
                        HomeFragmentV3.homePageBridge?.openDeeplink(
                            fragment,
                            widget.deepLink,
                            ""
                        )
                        analytics?.trackRewardsSpotlightClicked("ACTION_WIDGET_REWARDS")
                    }
                    1 -> {
                        // The maintenance flag is checked before the root check, so the
                        // maintenance dialog wins even on a rooted device.
                        if (CoreManager.isFlagEnabled("brirazo_maintenance_mode")) {
                            fragment.showMaintenanceDialog()
                        } else {
                            val briraZoData = widget.briraZoData
                            // The root check comes before every linking path; a rooted device only
                            // shows the rooted dialog and never reaches the bridge.
                            if (!CoreManager.isDeviceRooted()) {
                                // The Lite check takes precedence over the widget's link state, so
                                // a linked account that qualifies for Lite still goes through the
                                // token path.
                                if (HomePageViewModel.shouldEnableBriraZoLite(fragment.iPreferenceHelper.personalEmail)) {
                                    val isGMSAvailable =
                                        CoreManager.isGPSAvailable()
                                    if (!isGMSAvailable) {
                                        fragment.showHuaweiDeviceDialog()
                                    } else {
                                        HomeFragmentV3.homePageBridge?.getBrirazoToken()
                                    }
                                } else if (briraZoData?.linkState == BriraZoLinkState.LINKED) {
                                    HomeFragmentV3.homePageBridge?.trackBriraZoClick(
                                        "ACTION_WIDGET_BRIRAZO|linked"
                                    )
                                    // The linked click is tracked even when no bridge is set and
                                    // the redirect is skipped.
                                    HomeFragmentV3.homePageBridge?.let { bridge ->
                                        val uri = Uri.parse(briraZoData?.walletRedirectURL)
                                        bridge.redirectToWallet(
                                            fourth as Context,
                                            uri
                                        )
                                    }
                                } else if (widget.briraZoData?.hasBalanceData == false) {
                                    // Only an explicit false triggers linking; an unlinked widget
                                    // whose hasBalanceData is true or null does nothing here.
                                    HomeFragmentV3.homePageBridge?.navigateToBriraZoLinkingFlow(fragment)
                                }
                            } else {
                                // A separate wrapper from second, used only for the rooted device
                                // view.
                                val analytics1 = third as AnalyticsWrapper?
                                analytics1?.trackBriraZoRootedDeviceView()
                                fragment.displayRootedDeviceDialog()
                            }
                        }
                        // Runs after every outcome above, including the maintenance and rooted
                        // dialogs, and concatenates "null" when briraZoData is absent.
                        analytics?.trackBrirazoSpotlightClicked("ACTION_WIDGET_BRIRAZO|" + widget.briraZoData?.accountTierString)
                    }
                }
            }
            1 -> {
                val item = p1 as ListView.Model
                val textState = first as MutableState<TextFieldValue>
                // The field is overwritten first, so the match below and the stored value both use
                // the selected item's text, or an empty string when primaryText is null.
                textState.value = TextFieldValue(item.primaryText ?: "")
                // An entry is matched only when it equals the entered text once spaced
                val match = (second as List<String>).firstOrNull {
                    it == textState.value.text.camelCaseToSpaced()
                }
                // When matched, the unspaced field text is stored, not the list entry; otherwise
                // the third state falls back to the other string from TravelInfoStrings.
                val selected = if (match != null) textState.value.text else null
                (third as MutableState<String?>).value = selected ?: (fourth as TravelInfoStrings).other
            }
            5 -> {
                val bookingId = p1 as String?
                (first as OrdersViewModel.HandleMMBActionsListener).onHideLoading()
                if (bookingId != null) {
                    (second as PostBookingBridge?)?.navigateToItineraryPage(
                        third as Activity,
                        fourth as JourneySegments,
                        false,
                        bookingId
                    )
                }
            }
            6 -> {
                val actionlinkChat = p1 as String?
                val listener = first as OrdersViewModel.HandleMMBActionsListener
                listener.onHideLoading()
                if (actionlinkChat != null) {
                    val context = fourth as Context
                    // A valid URL opens the web view with third as the extra string argument;
                    // anything else is tracked as an invalid add-on link and shown as a generic
                    // error toast.
                    if (URLUtil.isValidUrl(actionlinkChat)) {
                        (second as OrdersViewModel).navigateToWebViewFragment(
                            actionlinkChat,
                            true,
                            third as String,
                            context)
                    } else {
                        MyOrdersAnalyticsManager.trackAvalonInvalidAddOnLink()
                        listener.onShowToast(
                            context.getRemoteString(com.lannotix.postbooking.R.string.postbooking_toast_dialog_something_went_wrong)
                        )
                    }
                }
            }
            else -> {
                val loginOptionSSOList = p1 as Array<OtpOptions>
                // EMAIL is preferred; SMS is tried only when EMAIL is absent, and null means
                // neither channel is offered.
                var otpMethod: OtpOptions? = OtpOptions.EMAIL
                if (!loginOptionSSOList.contains(otpMethod)) {
                    otpMethod = OtpOptions.SMS
                    if (!loginOptionSSOList.contains(otpMethod)) {
                        otpMethod = null
                    }
                }
                val viewModel = first as SsoViewModel
                if (otpMethod != null) {
                    viewModel.clientManager.requestOtp(otpMethod)
                        .onSuccess(SsoStateCallback(viewModel, 19))
                        .onFailure(SsoStateCallback(viewModel, 20))
                } else {
                    // Reached only when the array holds neither EMAIL nor SMS, including an empty
                    // array.
                    viewModel.loginByEmail(second as String, third as String, fourth as String)
                }
            }
        }
    }
}
