/*
 * Hosts the wallet home screen in Compose and routes BriraZo wallet cards to sign-up, linking,
 * redirect or SDK start. Screen, card and dialog state come from an activity-scoped view model,
 * whose flows drive both rendering and a long-lived collector that routes a successful BriraZo
 * card. Lifecycle hooks and most navigation go through the static HomeFragmentV3.homePageBridge
 * and the companion walletBridge, and each call is skipped when its bridge is null. Dialogs are
 * shown by passing a DialogViewUiState to onDisplayDialog and dismissed by passing null. Card
 * clicks on REWARDS check, in turn, for a rooted device, BriraZo Lite eligibility with GPS, and
 * link state, while other card types open a deep link.
 */
package com.lannotix.wallet.v3

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lannotix.core.CoreManager
import app.wallet.WalletClickHandler
import app.wallet.WalletHomeCallback
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.localAnalytics
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.HomePageViewModel
import com.lannotix.homepage.v3.model.BriraZoLinkState
import com.lannotix.homepage.v3.model.DialogViewUiState
import com.lannotix.homepage.v3.model.State
import com.lannotix.homepage.v3.model.WalletSummaryItem
import com.lannotix.homepage.v3.model.WalletSummaryType
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.widgets.DialogView
import com.lannotix.wallet.R
import com.lannotix.wallet.data.WalletPageState
import com.brirazo.libs.BrirazoLiteManager
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType
import kotlinx.coroutines.launch
import timber.log.Timber

class WalletHomeFragment : ThemedFragment() {
    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with
     * anything else in the same activity that asks for WalletHomeViewModel.
     */
    val viewModel by activityViewModels<WalletHomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance in onCreate, not on each view recreation.
        viewModel.initializePerformanceMetrics()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shows the home bottom bar again when the view goes away, undoing the hide in onResume.
        // onPause does not restore it, so the bar stays hidden until the view is destroyed.
        HomeFragmentV3.homePageBridge?.onBottomAppBarShow(this)
    }

    override fun onPause() {
        super.onPause()
        // The BriraZo token is cleared on every pause. onResume then requests the balance again.
        HomeFragmentV3.homePageBridge?.resetBriraZoTokenLiveData()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("####Wallet on Resume is being called")
        // The balance is requested again on every resume, after onPause has reset the token.
        HomeFragmentV3.homePageBridge?.fetchBriraZoBalance()
        HomeFragmentV3.homePageBridge?.onBottomAppBarHide(this)
    }

    companion object {
        /**
         * Shared by every instance of this fragment. When it is null, deep links and settings
         * navigation from this class do nothing.
         */
        var walletBridge: WalletBridge? = null
        var walletAnimateBriraZo: Boolean? = true
    }

    @Composable
    override fun ThemedContent(theme: Theme) {
        // All three flows are collected with the lifecycle, so collection stops while the fragment
        // is below STARTED. A null dialog state means no dialog is shown.
        val uiState by viewModel.walletPageUiState.collectAsStateWithLifecycle()
        val cardsState by viewModel.walletCardsUiState.collectAsStateWithLifecycle()
        val displayDialogState by viewModel.displayDialogEventFlow.collectAsStateWithLifecycle()
        val analytics = localAnalytics.current
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so it runs each time ThemedContent enters composition, for example after
        // a view recreation. Each such entry tracks the screen view again and starts a new
        // collector.
        LaunchedEffect(Unit) {
            analytics?.trackWalletScreenView()
            // Routes a successfully loaded BriraZo card to its sign-up, linking or SDK flow.
            scope.launch {
                // This collector runs on the composition scope with no key to restart it, so it
                // lives until ThemedContent leaves composition. A successful card routes once by
                // its login type, which is then cleared, so a later emission or a new collector
                // does not route again.
                viewModel.walletCardsUiState.collect { state ->
                    state.briraZoSummaryCard?.let {
                        // Only a SUCCESS card routes. Other states are ignored until a later
                        // emission reports success.
                        if (it.state == State.SUCCESS) {
                            state.briraZoSummaryCard?.briraZoData?.let { briraZoData ->
                                if(briraZoData.walletType == WalletType.NEW &&
                                    briraZoData.loginType == LoginType.SIGNUP) {
                                    // The context check guards the requireContext call inside it,
                                    // which would otherwise throw once the fragment is detached.
                                    context?.let {
                                        HomeFragmentV3.homePageBridge?.navigateToBrirazoSignUp(requireContext())
                                    }
                                } else if (briraZoData.loginType == LoginType.NON_SDK) {
                                    // The click is tracked before the link state is checked, with
                                    // the same label whichever way it then routes.
                                    HomeFragmentV3.homePageBridge?.trackBriraZoClick("ACTION_WIDGET_BRIRAZO|linked")
                                    if (briraZoData.linkState == BriraZoLinkState.LINKED) {
                                        context?.let {
                                            // A null walletRedirectURL reaches redirectToWallet as
                                            // a null Uri.
                                            HomeFragmentV3.homePageBridge?.redirectToWallet(it, briraZoData.walletRedirectURL?.toUri())
                                        }
                                    } else {
                                        HomeFragmentV3.homePageBridge?.navigateToBriraZoLinkingFlow(this@WalletHomeFragment)
                                    }
                                } else if ((briraZoData.loginType == LoginType.AUTOLOGIN ||
                                    briraZoData.loginType == LoginType.LOGIN) &&
                                    (briraZoData.walletType == WalletType.LITE ||
                                            briraZoData.walletType == WalletType.FULL)) {
                                    // The stored value is a comma-separated string whose fields
                                    // go, in order, to longitude, latitude, accuracy and
                                    // bearing. For "1,2" only the first two are set and the
                                    // rest are null. An empty string gives null for all four.
                                    val geolocation = iPreferenceHelper.geolocation.run { ifEmpty { null }?.split(",") }
                                    context?.let {
                                        // The update dialog is suppressed here. The force and
                                        // optional update flags are forwarded to the SDK instead.
                                        val appUpdateInfo = CoreManager.handleLobAppUpdate(
                                            context = it,
                                            fragmentManager = parentFragmentManager,
                                            moduleName = "brirazo_lite",
                                            lobName = "brirazo_lite",
                                            enableUpdateDialog = false
                                        )
                                        BrirazoLiteManager
                                            .startSdk(
                                                context = it,
                                                walletType = state.briraZoSummaryCard?.briraZoData?.walletType ?: WalletType.LITE,
                                                loginType = state.briraZoSummaryCard?.briraZoData?.loginType ?: LoginType.SIGNUP,
                                                mobilNumber = state.briraZoSummaryCard?.briraZoData?.mobileNumber,
                                                showForceUpdateDialog = appUpdateInfo.isForceUpdateRequired,
                                                isOptionalUpdateAvailable = appUpdateInfo.isOptionalUpdateRequired,
                                                longitude = geolocation?.getOrNull(0),
                                                latitude = geolocation?.getOrNull(1),
                                                accuracy = geolocation?.getOrNull(2),
                                                bearing = geolocation?.getOrNull(3)
                                            )
                                    }
                                } else if (briraZoData.loginType == LoginType.LINK_ACCOUNT &&
                                    briraZoData.walletType == WalletType.NEW
                                ) {
                                    context?.let {
                                        // Passes true, unlike the NEW/SIGNUP branch, which uses
                                        // the one-argument call.
                                        HomeFragmentV3.homePageBridge?.navigateToBrirazoSignUp(requireContext(),true)
                                    }
                                }
                                // The login type is cleared even when no branch matched, such as
                                // LOGIN with a NEW wallet, so such a card is dropped without
                                // routing.
                                if (briraZoData.loginType != null) viewModel.clearBriraZoLoginType()
                            }
                        }
                    }

                }
            }
        }
        // Re-runs whenever the page state changes and tracks once for each non-Loading value. For
        // example, Loading then a loaded state fires once, and re-entering composition in a loaded
        // state fires again.
        LaunchedEffect(uiState.state) {
            if (uiState.state != WalletPageState.Loading) {
                viewModel.trackGAEvent()
            }
        }
        // onDismissRequest is a no-op, so only the OK button clears this error dialog, through
        // hideErrorDialog.
        if (cardsState.briraZoSummaryCard?.shouldShowErrorDialog == true){
            // The OK button passes the current card to hideErrorDialog. This dialog is separate
            // from the view model's dialog state, so both can be shown at once.
            DialogView(
                modifier = Modifier,
                image = null,
                primaryText = getString(R.string.wallet_brirazo_error_modal_text_title),
                secondaryText = getString(R.string.wallet_brirazo_error_modal_text_desc),
                primaryButton = ButtonView.ButtonModel(
                    text = getString(R.string.wallet_brirazo_error_modal_button_ok),
                    modifier = Modifier.width(280.dp),
                    style = ButtonView.Styles.PRIMARY,
                    onClick = {
                        cardsState.briraZoSummaryCard?.let { viewModel.hideErrorDialog(it) }
                    }),
                onDismissRequest = {}
            )
        }
        // Only the main screen is wrapped in PhoenixTheme. Both dialogs are built outside it.
        PhoenixTheme(theme, false) {
            // Arguments are positional, so their order must match WalletHomeScreen's parameters.
            // The integers given to the click handlers and callbacks are passed as they stand.
            WalletHomeScreen(
                uiState,
                cardsState,
                {
                    // The settings screen receives true only when the BriraZo card is LINKED. A
                    // missing card or missing data gives false.
                    onSettingsClicked(this@WalletHomeFragment, cardsState.briraZoSummaryCard?.briraZoData?.linkState == BriraZoLinkState.LINKED)
                    analytics?.trackWalletSettingsIconClick()
                },
                WalletClickHandler(this@WalletHomeFragment, analytics, 0),
                WalletClickHandler(this@WalletHomeFragment, analytics, 1),
                { WalletHomeCallback(this@WalletHomeFragment, 3).invoke() },
                { deepLink -> deepLink?.let { url -> context?.let { walletBridge?.openDeeplink(it, url) } } },
                { WalletHomeCallback(this@WalletHomeFragment, 4).invoke() }
            )
        }
        // Wallet data is fetched with false each time the content enters composition.
        LaunchedEffect(Unit) {
            viewModel.fetchWalletData(false)
        }
        // Every part of this dialog, including its dismiss handler, comes from the view model
        // state set through onDisplayDialog.
        displayDialogState?.let {
            DialogView(
                modifier = it.modifier,
                image = it.imageModel,
                primaryText = it.primaryText,
                secondaryText = it.secondaryText,
                primaryButton = it.primaryButtonModel,
                secondaryButton = it.secondaryButtonModel,
                onDismissRequest = it.onDismissRequest,
            )
        }
    }

    /**
     * Works on the fragment it is given rather than on this. It uses remote strings, the OK button
     * clears the dialog by passing null, and outside dismissal does nothing.
     */
    fun displayBrirazoMaintenanceDialog(fragment: WalletHomeFragment) {
        fragment.viewModel.onDisplayDialog(
            DialogViewUiState(
                modifier = Modifier,
                imageModel = null,
                primaryText = fragment.requireContext()
                    .getRemoteString(R.string.wallet_brirazo_maintenance_modal_text_title),
                secondaryText = fragment.requireContext()
                    .getRemoteString(R.string.wallet_brirazo_maintenance_modal_text_description),
                primaryButtonModel = ButtonView.ButtonModel(
                    text = fragment.requireContext().getRemoteString(R.string.wallet_brirazo_maintenance_modal_button_ok),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        fragment.viewModel.onDisplayDialog(null)
                    }),
                onDismissRequest = {}
            )
        )
    }

    /**
     * REWARDS cards are checked in this order: rooted device, then BriraZo Lite eligibility, then
     * link state. Every other type only opens its deep link.
     */
    fun handleCardClicked(fragment: WalletHomeFragment, item: WalletSummaryItem) {
        when (item.type) {
            WalletSummaryType.REWARDS -> {
                with(fragment) {
                    // A rooted device stops here with a dialog, so it never reaches the token
                    // request or any link handling.
                    if (CoreManager.isDeviceRooted()) {
                        viewModel.onDisplayDialog(DialogViewUiState(
                            imageModel = ImageView.Model(
                                drawableId = R.drawable.icon_generic_exclamation_mark,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.Fit,
                                alignment = Alignment.TopCenter
                            ),
                            primaryText = getString(R.string.rooted_device_title),
                            secondaryText = getString(R.string.rooted_device_msg),
                            primaryButtonModel = ButtonView.ButtonModel(
                                text = getString(R.string.homepage_dialog_text_rooted_device_button_title),
                                style = ButtonView.Styles.PRIMARY,
                                modifier = Modifier.width(280.dp),
                                onClick = {
                                    viewModel.onDisplayDialog(null)
                                }
                            ),
                        ))
                        // Logged as a non-fatal report, in addition to the dialog.
                        CrashlyticsHolder.logException("Device is rooted")
                    } else if (HomePageViewModel.shouldEnableBriraZoLite(iPreferenceHelper.personalEmail)) {
                        if (CoreManager.isGPSAvailable()) {
                            // The click only requests the token and does no navigation itself.
                            HomeFragmentV3.homePageBridge?.getBrirazoToken()

                        } else {
                            // Unlike the rooted dialog, this one has no primary text, only the
                            // message and the button.
                            viewModel.onDisplayDialog(DialogViewUiState(
                                imageModel = ImageView.Model(
                                    drawableId = R.drawable.icon_generic_dialog_brirazo_huawei,
                                    modifier = Modifier.fillMaxWidth(),
                                    contentScale = ContentScale.Fit,
                                    alignment = Alignment.TopCenter
                                ),
                                secondaryText = getString(R.string.homepage_dialog_text_huawei_device_title),
                                primaryButtonModel = ButtonView.ButtonModel(
                                    text = getString(R.string.homepage_dialog_text_rooted_device_button_title),
                                    style = ButtonView.Styles.PRIMARY,
                                    modifier = Modifier.width(280.dp),
                                    onClick = {
                                        viewModel.onDisplayDialog(null)
                                    }
                                ),
                            ))
                            // As with the rooted case, the dialog and a non-fatal report go
                            // together.
                            CrashlyticsHolder.logException("Device is huawei")
                        }
                    } else {
                        val briraZoData = item.briraZoData
                        // The analytics tag is the enum name in lower case, so REWARDS gives
                        // "rewards".
                        val analyticsTag = item.type.name.lowercase()
                        // Reaching LINKED means item.briraZoData was non-null, which the !! below
                        // relies on.
                        when (item.briraZoData?.linkState) {
                            BriraZoLinkState.LINKED -> {
                                HomeFragmentV3.homePageBridge?.trackBriraZoClick("ACTION_WIDGET_BRIRAZO|linked")
                                // If the fragment is detached, the redirect is skipped but the
                                // click has already been tracked.
                                context?.let { context ->
                                    HomeFragmentV3.homePageBridge?.let {
                                        HomeFragmentV3.homePageBridge?.redirectToWallet(
                                            context = context,
                                            uri = briraZoData!!.walletRedirectURL?.toUri()
                                        )
                                    }
                                }
                            }

                            else -> {
                                // Only an explicit false opens the linking flow. A null briraZoData
                                // or a null hasBalanceData does not, though the click is still
                                // tracked.
                                if (briraZoData?.hasBalanceData == false) {
                                    HomeFragmentV3.homePageBridge?.navigateToBriraZoLinkingFlow(this)
                                }
                                // Tracked for every non-LINKED outcome, whether or not the linking
                                // flow was opened.
                                analyticsWrapper.trackWalletCardActionClick(
                                    cardType = analyticsTag,
                                    value2 = "link_brirazo"
                                )
                            }
                        }
                    }
                }
            }

            else -> fragment.context?.let { item.deepLink?.let { deepLink -> walletBridge?.openDeeplink(context = it, url = deepLink) } }
        }
    }

    /**
     * isAdminCard carries the LINKED check made by the caller and is passed on unchanged.
     */
    private fun onSettingsClicked(fragment: WalletHomeFragment, isAdminCard: Boolean) {
        if (fragment.context != null) {
            // The preceding null check is what the !! relies on, as both read the same fragment's
            // context on the main thread.
            walletBridge?.navigateToWalletSettings(fragment.context!!, isAdminCard)
        }
    }
    /**
     * A new model with fixed screen, product and sheet names is built on every read.
     */
    override val visibleViewArgument get() = VisibleScreenModel(
        visibleScreenName = "wallet-main",
        productName = "homepage",
        gsheetName = "general")
}
