/*
 * Hosts the Compose home screen inside a themed fragment and handles its side effects through
 * activity-scoped view models and the static homePageBridge: dialogs, location setup, the wallet
 * SDK launch and order card actions. No dialog here is shown directly. Each path builds a
 * DialogViewUiState and passes it to homePageViewModel.onDisplayDialog, ThemedContent renders
 * whatever displayDialogEventFlow holds, and passing null closes it. Location goes from a
 * permission check to a GPS provider check to a Play services check and then to locationViewModel,
 * and the launchers registered in onCreate return to checkPlayServicesAndFetchLocation. The
 * companion object holds process-wide flags and maps a textual status to card data through
 * getTNPLData.
 */
package com.lannotix.homepage.v3

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lannotix.account.AccountHelper
import com.lannotix.account.AccountViewModelV2
import com.lannotix.account.ui.PasskeyResultBottomSheet
import com.lannotix.account.ui.SetupPasskeyBottomSheet
import com.lannotix.analytics.MoengageManager
import com.lannotix.core.CoreManager
import com.lannotix.core.R as CoreR
import com.lannotix.core.helper.PermissionHelper
import com.lannotix.core.location.LocationViewModel
import com.lannotix.core.model.LobUpdateVersionsInfo
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.core.utils.LocalAnalytics
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel
import com.lannotix.homepage.HomePageBridge
import com.lannotix.homepage.R
import com.lannotix.homepage.credolab.CredolabViewModel
import com.lannotix.homepage.v3.model.BriraZoLinkState
import com.lannotix.homepage.v3.model.DialogViewUiState
import com.lannotix.homepage.v3.model.HomePageState
import com.lannotix.sso.account.models.State
import com.lannotix.homepage.v3.model.TNPLObject
import com.lannotix.homepage.v3.model.TNPLStatus
import com.lannotix.homepage.v3.ui.SpotlightPages
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.ui.preview.PhoenixThemeView
import com.lannotix.phoenix.widgets.DialogView
import com.lannotix.postbooking.myorders.LandingPageFragment
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.userInfo.UserInfoViewModel
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.lannotix.sso.util.provideCallback
import com.lannotix.sso.util.provideSsoStrings
import com.brirazo.libs.BrirazoLiteManager
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements the orders listener so that OrdersViewModel can ask this fragment for toasts and the
 * loading dialog while it handles card actions. handleMmbAction passes this fragment as that
 * listener.
 */
class HomeFragmentV3 : ThemedFragment(), OrdersViewModel.HandleMMBActionsListener {
    private val orderViewModel: OrdersViewModel by viewModels()
    /**
     * Activity-scoped, so the listener assigned in displayRootedDeviceDialog sits on the same
     * instance that other fragments of this activity receive.
     */
    private val genericDialogViewModel: GenericDialogViewModel by activityViewModels()
    internal val locationViewModel: LocationViewModel by activityViewModels()
    /**
     * Created together with the fragment. Its listener is replaced in handleLocationPermission,
     * and it is released in onDestroy.
     */
    private val permissionHelper: PermissionHelper = PermissionHelper(this)

    /**
     * Activity-scoped and public, so the dialog state, home data and passkey state outlive a
     * recreated fragment and are shared with other users of the same activity.
     */
    val homePageViewModel: HomePageViewModel by activityViewModels()

    /**
     * Null until onCreate registers it, since result launchers must be registered before the
     * fragment starts. The location dialog's allow button launches it.
     */
    var permissionLauncher: ActivityResultLauncher<String>? = null
    private var gpsSettingsLauncher: ActivityResultLauncher<Intent>? = null
    internal val credolabViewModel: CredolabViewModel by activityViewModels()
    internal val accountViewModelv2: AccountViewModelV2 by activityViewModels()
    internal val userInfoViewModel: UserInfoViewModel by activityViewModels()
    internal val moengageManager by inject<MoengageManager>()

    /**
     * Decides how a wallet tap proceeds by checking, in order, the remote maintenance flag, a
     * rooted device, and then the view model's eligibility check for the stored personal email.
     * Only the last branch can ask the bridge for a token. The first two hide the loading dialog
     * and show a blocking dialog instead. When the eligibility check fails, nothing here runs, so
     * the loading dialog is left as it was.
     */
    internal fun bigpayliteRedirection() {
        if (CoreManager.isFlagEnabled("brirazo_maintenance_mode")) {
            homePageBridge?.hideLoadingDialog()
            showMaintenanceDialog()
        } else if (CoreManager.isDeviceRooted()) {
            analyticsWrapper.trackBriraZoRootedDeviceView()
            homePageBridge?.hideLoadingDialog()
            displayRootedDeviceDialog()
        } else if (HomePageViewModel.shouldEnableBriraZoLite(iPreferenceHelper.personalEmail)) {
            // When CoreManager.isGPSAvailable returns false, no token is requested and the device
            // dialog is published instead.
            if (!CoreManager.isGPSAvailable()) {
                homePageBridge?.hideLoadingDialog()
                showHuaweiDeviceDialog()
            } else {
                homePageBridge?.getBrirazoToken()
            }
        }
    }

    /**
     * First closes any location-permission or enable-GPS dialog fragments, so only this
     * verification dialog remains. It then publishes a phone verification dialog whose button
     * calls handlePhoneNumberVerification, and dismissing it clears the shared dialog state. The
     * fragment must be attached, because requireContext throws otherwise.
     */
    internal suspend fun displayInitialMobilePhoneVerifyDialog() {
        (childFragmentManager.findFragmentByTag("TAG_DIALOG_LOCATION_PERMISSION") as? DialogFragment)?.dismiss()
        (childFragmentManager.findFragmentByTag("TAG_DIALOG_ENABLE_GPS") as? DialogFragment)?.dismiss()
        val dialogModel = DialogViewUiState(
            modifier = Modifier.testTag("phone_dialog"),
            imageModel = ImageView.Model(
                modifier = Modifier.fillMaxWidth().height(144.dp),
                drawableId = CoreR.drawable.icon_move_dialog_security,
                contentScale = ContentScale.Fit,
            ),
            primaryText = requireContext().getRemoteString(R.string.homepage_two_fa_text_not_verified_title),
            secondaryText = requireContext().getRemoteString(R.string.homepage_two_fa_text_not_verified_message),
            primaryButtonModel = ButtonView.ButtonModel(
                text = requireContext().getRemoteString(R.string.homepage_two_fa_button_dialog_positive),
                modifier = Modifier.width(280.dp).testTag("phone_dialog_button"),
                style = ButtonView.Styles.PRIMARY,
                onClick = { handlePhoneNumberVerification() },
            ),
            onDismissRequest = { homePageViewModel.onDisplayDialog(null) },
        )
        homePageViewModel.onDisplayDialog(dialogModel)
    }

    /**
     * Records a refresh event and an all-app-actions event stamped with the current device time.
     * The pattern puts a literal Z after local time, so local 14:05:09 is written as 14:05:09Z
     * with no conversion to UTC. Any exception is logged and not rethrown, so the caller never
     * sees an analytics failure.
     */
    fun handleAnalytics() {
        try {
            analyticsWrapper.trackHomepageRefresh()
            val aaHomepageRefreshedMap: HashMap<String, String> = HashMap()
            aaHomepageRefreshedMap["Home - Refreshed - DateTime"] =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'", Locale.getDefault())
                    .format(Calendar.getInstance().time)
            analyticsWrapper.pushEvent("aa_all_app_actions", aaHomepageRefreshedMap)
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
        }
    }

    /**
     * Only the first action of type view_booking is used, and only while the view_booking_enabled
     * flag is on. A null card, no such action, or a disabled flag does nothing.
     */
    internal fun handleCardClick(data: OrderCardData?) {
        val action = data?.actions?.firstOrNull { it.type == "view_booking" }
        if (action != null && CoreManager.isFlagEnabled("view_booking_enabled")) {
            handleMmbAction(data, action)
        }
    }

    /**
     * When the account bridge exists and SSO4 is enabled, verification goes through the view
     * model. Otherwise the fragment navigates to the OTP request page, but only if it is added and
     * has a view, because viewLifecycleOwner throws without one.
     */
    internal fun handlePhoneNumberVerification() {
        val bridge = AccountHelper.bridge
        if (bridge != null && bridge.isSSO4Enabled()) {
            homePageViewModel.verifyOtp()
        } else if (isAdded && view != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                navigateToRequestOtpPage()
            }
        }
    }

    /**
     * Shows the complete-profile dialog only when both first and last names are unset and the
     * fragment is resumed. Otherwise it dismisses any fragment tagged PROFILE_VERIFICATION and
     * closes the shared dialog only if that dialog carries the complete-profile title, so a
     * different dialog is left alone. A null response changes nothing.
     */
    internal suspend fun handleUserProfileVerification(response: UserInfoResponse?) {
        if (response == null) return
        if (!response.firstName.isSet() && !response.lastName.isSet() && isResumed) {
            (childFragmentManager.findFragmentByTag("TAG_DIALOG_LOCATION_PERMISSION") as? DialogFragment)?.dismiss()
            (childFragmentManager.findFragmentByTag("TAG_DIALOG_ENABLE_GPS") as? DialogFragment)?.dismiss()
            val dialogModel = DialogViewUiState(
                modifier = Modifier.testTag("profile_dialog"),
                imageModel = ImageView.Model(
                    modifier = Modifier.fillMaxWidth().height(144.dp),
                    drawableId = CoreR.drawable.icon_move_dialog_security,
                    contentScale = ContentScale.Fit,
                ),
                primaryText = requireContext().getRemoteString(R.string.homepage_complete_profile_text_title),
                secondaryText = requireContext().getRemoteString(R.string.homepage_complete_profile_text_title_desc_new),
                secondaryButtonModel = ButtonView.ButtonModel(
                    text = requireContext().getRemoteString(R.string.homepage_dialog_button_continue),
                    modifier = Modifier.width(280.dp).testTag("profile_dialog_second_btn"),
                    style = ButtonView.Styles.PRIMARY,
                    onClick = { homePageViewModel.onDisplayDialog(null) },
                ),
                primaryButtonModel = ButtonView.ButtonModel(
                    text = requireContext().getRemoteString(R.string.homepage_two_fa_button_second_dialog_negative),
                    modifier = Modifier.width(280.dp).testTag("profile_dialog_primary_btn"),
                    style = ButtonView.Styles.SECONDARY,
                    onClick = { },
                ),
            )
            homePageViewModel.onDisplayDialog(dialogModel)
        } else {
            (childFragmentManager.findFragmentByTag("PROFILE_VERIFICATION") as? DialogFragment)?.dismiss()
            // The dialog is matched by its resolved title text, since the dialog state holds no
            // other identifier. When context is null, the title is null and nothing is closed.
            val profileTitle = context?.getRemoteString(R.string.homepage_complete_profile_text_title)
            if (profileTitle != null && homePageViewModel.displayDialogEventFlow.value?.primaryText == profileTitle) {
                homePageViewModel.onDisplayDialog(null)
            }
        }
    }

    /**
     * Collects the view models' flows with lifecycle awareness and runs the setup effects. It then
     * renders the current shared dialog, the passkey sheets and the home content inside SSO
     * composition locals. The LaunchedEffect(Unit) blocks run again each time this composable
     * re-enters composition, for example after the fragment view is recreated.
     */
    @Composable
    override fun ThemedContent(theme: Theme) {
        // These survive configuration changes through rememberSaveable and are handed to
        // HomePageContent together with the other state holders.
        val showAccountMergeSuccess = rememberSaveable { mutableStateOf(false) }
        val showAccountMergeFailure = rememberSaveable { mutableStateOf(false) }
        val localContext = LocalContext.current
        val analyticsWrapper = LocalAnalytics.current
        // Assigned on every recomposition, so the activity-scoped view model holds the orders view
        // model of the fragment instance that is currently composing.
        homePageViewModel.ordersViewModel = orderViewModel
        val homeUiState = homePageViewModel.homeUiState.collectAsStateWithLifecycle()
        val spotLightUiState = homePageViewModel.spotLightUiState.collectAsStateWithLifecycle()
        val adsUiState = homePageViewModel.adsUiState.collectAsStateWithLifecycle()
        val networkUiState = homePageViewModel.networkStatusFlow.collectAsStateWithLifecycle()
        // Holds the model set through onDisplayDialog. A non-null value is rendered further down
        // as a DialogView.
        val markerListener = homePageViewModel.displayDialogEventFlow.collectAsStateWithLifecycle()
        val refreshRecommendationTabsUiState =
            homePageViewModel.refreshRecommendationTabsUiState.collectAsStateWithLifecycle()
        val verifyOtp = homePageViewModel.verifyOtp.collectAsStateWithLifecycle()
        val mergeEligibility = homePageViewModel.mergeEligibility.collectAsStateWithLifecycle()
        val passkeyPageState = homePageViewModel.getPasskeyPageState().collectAsStateWithLifecycle()
        // Loading also means hidden here. The result sheet is driven by this state, and only the
        // setup sheet's completion callback sets it to Success.
        val passkeyResult = remember { mutableStateOf<State>(State.Loading) }

        val scope = rememberCoroutineScope()
        val analytics = LocalAnalytics.current
        val selectedTab = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = "for you" }

        LaunchedEffect(networkUiState.value) {
        }

        // Keyed on the whole UI state, so tracking is attempted each time the state changes and
        // lands on Success or Error. Whether repeats are sent is decided inside trackGAEvent.
        LaunchedEffect(homeUiState.value) {
            if (homeUiState.value.state == HomePageState.Success || homeUiState.value.state is HomePageState.Error) {
                homePageViewModel.trackGAEvent()
            }
        }

        // Installs the SDK bridge before any SDK start further down can happen, then starts the
        // location flow, which may suspend for the dialog delay.
        LaunchedEffect(Unit) {
            setBrirazoLiteSdkBridge()
            handleLocationPermission()
        }

        // This block runs in an effect keyed on the wallet summary item, so the navigation or
        // SDK start runs once each time that item changes, not on every recomposition.
        val spotlightState = spotLightUiState.value
        // Only the first spotlight page of the wallet summary type counts. No pages, or no such
        // page, gives null, which the effect treats as not successful.
        val walletSummaryItem =
            spotlightState.pages?.firstOrNull { it.type == SpotlightPages.WALLET_SUMMARY }?.briraZoSummaryItem
        val walletSummary = walletSummaryItem?.state
        LaunchedEffect(walletSummaryItem) {
        // On success the branch depends on the wallet and login types. A new wallet with signup
        // goes to sign-up. A non-SDK login opens the wallet link or the linking flow. Login or
        // autologin with a lite or full wallet starts the SDK. Link-account with a new wallet
        // opens sign-up with the extra true argument. Any other state, including null, only hides
        // the loading dialog.
        if (walletSummary == com.lannotix.homepage.v3.model.State.SUCCESS) {
            homePageBridge?.hideLoadingDialog()
            val briraZoSummaryItem =
                spotlightState.pages?.firstOrNull { it.type == SpotlightPages.WALLET_SUMMARY }?.briraZoSummaryItem
            val briraZoData = briraZoSummaryItem?.briraZoData
            if (briraZoData != null) {
                if (briraZoData.walletType == WalletType.NEW && briraZoData.loginType == LoginType.SIGNUP) {
                    if (context != null) {
                        homePageBridge?.navigateToBrirazoSignUp(requireContext())
                    }
                } else if (briraZoData.loginType == LoginType.NON_SDK) {
                    // Tracked for every non-SDK login before the link state is checked.
                    homePageBridge?.trackBriraZoClick("ACTION_WIDGET_BRIRAZO|linked")
                    if (briraZoData.linkState == BriraZoLinkState.LINKED) {
                        context?.let {
                            homePageBridge?.redirectToWallet(it, Uri.parse(briraZoData.walletRedirectURL))
                        }
                    } else {
                        homePageBridge?.navigateToBriraZoLinkingFlow(this@HomeFragmentV3)
                    }
                } else if ((briraZoData.loginType == LoginType.AUTOLOGIN || briraZoData.loginType == LoginType.LOGIN) &&
                    (briraZoData.walletType == WalletType.LITE || briraZoData.walletType == WalletType.FULL)
                ) {
                    // Runs the app update check for the wallet feature first, so the SDK is told
                    // whether a forced or an optional update is required.
                    context?.let { ctx ->
                        val info: LobUpdateVersionsInfo = CoreManager.handleLobAppUpdate(
                            ctx,
                            parentFragmentManager,
                            "brirazo_lite",
                            "brirazo_lite",
                            false,
                        )
                        // The stored geolocation is a comma-separated string, and up to four parts
                        // are passed in order. An empty string, or missing parts, become null. For
                        // example, a value with two parts fills the first two location arguments
                        // and passes null for the last two.
                        val geolocation = preferenceHelper.geolocation.takeIf { it.isNotEmpty() }
                        val location = geolocation?.split(",")
                        BrirazoLiteManager.startSdk(
                            ctx,
                            briraZoData.walletType ?: WalletType.LITE,
                            briraZoData.loginType ?: LoginType.SIGNUP,
                            briraZoData.mobileNumber,
                            info.isForceUpdateRequired,
                            info.isOptionalUpdateRequired,
                            null,
                            location?.getOrNull(0),
                            location?.getOrNull(1),
                            location?.getOrNull(2),
                            location?.getOrNull(3),
                        )
                    }
                } else if (briraZoData.loginType == LoginType.LINK_ACCOUNT &&
                    briraZoData.walletType == WalletType.NEW && context != null
                ) {
                    homePageBridge?.navigateToBrirazoSignUp(requireContext(), true)
                }
            }
        } else {
            homePageBridge?.hideLoadingDialog()
        }
        }

        // Shared with HomePageContent. showDialog and modal reset when the composition is
        // recreated, while the title is saved with rememberSaveable.
        val showDialog = remember { mutableStateOf(false) }
        val modal = remember { mutableStateOf<String?>(null) }
        val homeFragmentTitle = rememberSaveable { mutableStateOf("") }
        // Fetches home data each time this composable enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            homePageViewModel.fetchHomeData()
        }

        // Only one dialog shows at a time because the flow holds a single model. Publishing a new
        // model replaces the one on screen.
        markerListener.value?.let {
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

        // The passkey sheets are composed only when the account bridge exists and reports passkeys
        // enabled. A null bridge leaves them out entirely.
        if (AccountHelper.bridge?.isPasskeyEnabled() == true) {
            val showSetupPasskeyBottomSheet = remember { mutableStateOf(false) }
            // Copies the page flag into local mutable state that is passed to the sheet. A null
            // flag counts as hidden.
            LaunchedEffect(
                passkeyPageState.value.showPasskeyBottomSheet
            ) {
                showSetupPasskeyBottomSheet.value =
                    passkeyPageState.value.showPasskeyBottomSheet == true
            }

            // A finished setup sets the result to Success, which shows the result sheet. Both
            // result callbacks reset it to Loading, which hides it.
            SetupPasskeyBottomSheet(showSetupPasskeyBottomSheet) {
                passkeyResult.value = State.Success
            }

            PasskeyResultBottomSheet(
                passkeyResult,
                { passkeyResult.value = State.Loading },
                { passkeyResult.value = State.Loading },
            )
        }

        // Provides SSO strings and navigation around the content so that SSO composables inside
        // can resolve them. Of the navigation callbacks, only the phone verification one and the
        // two that close the dialog do anything; the rest are empty or null.
        val provided = LocalSsoStrings provides provideSsoStrings(context)
        CompositionLocalProvider(
            provided,
            LocalSsoNavigation provides provideCallback(
                { },
                { },
                { _, _ -> },
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                { handlePhoneNumberVerification() },
                { },
                { },
                null,
                null,
                { homePageViewModel.onDisplayDialog(null) },
                null,
                { homePageViewModel.onDisplayDialog(null) },
            ),
        ) {
            PhoenixThemeView {
                // HomePageContent receives the state holders themselves rather than their values,
                // so it reads the current values when it renders.
                HomePageContent(
                    this, analyticsWrapper, analytics, localContext, showAccountMergeSuccess,
                    showAccountMergeFailure, verifyOtp, mergeEligibility, homeUiState, networkUiState,
                    spotLightUiState, refreshRecommendationTabsUiState, showDialog, modal, adsUiState,
                    selectedTab,
                ).Content()
            }
        }

        // Runs once each time ThemedContent enters the composition, while the fragment has a
        // context.
        LaunchedEffect(Unit) {
            context?.let {
                moengageManager.showInAppPopUp(it)
                moengageManager.showInAppNudge(it)
            }
        }
    }

    /**
     * Called back by OrdersViewModel through the listener passed in handleMmbAction, as are the
     * loading callbacks below.
     */
    override fun onShowToast(message: String) {
        showToast(message)
    }

    override fun onShowLoading() {
        showLoadingDialog()
    }

    override fun onHideLoading() {
        hideLoadingDialog()
    }

    /**
     * Reports homepage for all three fields of the visible-screen model.
     */
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel("homepage", "homepage", "homepage")

    /**
     * Registers both launchers here, before the fragment starts, as the result API requires. A
     * granted permission continues to the Play services check and a denied one stops. The settings
     * launcher continues whatever the result, since the settings screen returns nothing to check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePageViewModel.initializePerformanceMetrics()
        permissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
            if (isGranted) {
                checkPlayServicesAndFetchLocation()
            }
        }
        gpsSettingsLauncher = registerForActivityResult(StartActivityForResult()) {
            checkPlayServicesAndFetchLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper after the fragment's own teardown has run.
        permissionHelper.onDestroy()
    }

    /**
     * Each time the screen leaves the foreground, the BriraZo token data is reset and the loading
     * dialog hidden.
     */
    override fun onPause() {
        super.onPause()
        homePageBridge?.resetBriraZoTokenLiveData()
        hideLoadingDialog()
    }

    /**
     * Refreshes the wallet balance on every return to the foreground and shows the no-internet
     * dialog when offline. Both steps are skipped while the static bridge is null.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("####Homepage on Resume is being called ")
        homePageBridge?.fetchBriraZoBalance()
        if (NetWorkManager.isDisconnected()) {
            homePageBridge?.showNoInternetDialog()
        }
    }

    /**
     * Its dismiss request does nothing, so only the OK button closes it.
     */
    fun showMaintenanceDialog() {
        val dialogModel = DialogViewUiState(
            modifier = Modifier,
            imageModel = null,
            primaryText = requireContext().getRemoteString(R.string.wallet_brirazo_maintenance_modal_text_title),
            secondaryText = requireContext().getRemoteString(R.string.wallet_brirazo_maintenance_modal_text_description),
            primaryButtonModel = ButtonView.ButtonModel(
                text = requireContext().getRemoteString(R.string.wallet_brirazo_maintenance_modal_button_ok),
                modifier = Modifier.fillMaxWidth(),
                onClick = { homePageViewModel.onDisplayDialog(null) },
            ),
            onDismissRequest = { },
        )
        homePageViewModel.onDisplayDialog(dialogModel)
    }

    /**
     * Opens the location settings screen directly, with no dialog in between. It launches on the
     * view lifecycle scope, so a view must exist when this is called.
     */
    fun displayEnableGpsGenericDialog() {
        // Open settings
        viewLifecycleOwner.lifecycleScope.launch {
            openGpsEnableSetting()
        }
    }

    /**
     * Built without a modifier, primary text or dismiss handler, so those take DialogViewUiState's
     * defaults. Each display also logs a non-fatal report.
     */
    fun showHuaweiDeviceDialog() {
        val dialogModel = DialogViewUiState(
            secondaryText = requireContext().getRemoteString(R.string.homepage_dialog_text_huawei_device_title),
            primaryButtonModel = ButtonView.ButtonModel(
                text = requireContext().getRemoteString(R.string.homepage_dialog_text_rooted_device_button_title),
                modifier = Modifier.width(280.dp),
                style = ButtonView.Styles.PRIMARY,
                onClick = { homePageViewModel.onDisplayDialog(null) },
            ),
            imageModel =
                ImageView.Model(
                    modifier = Modifier.fillMaxWidth(),
                    drawableId = R.drawable.icon_generic_dialog_brirazo_huawei,
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.TopCenter,
                ),
        )
        homePageViewModel.onDisplayDialog(dialogModel)
        CrashlyticsHolder.logException("Device is huawei")
    }

    /**
     * Either button calls finishAffinity, which closes every activity in the task, so the app
     * cannot be used beyond this dialog. The listener is set on the shared view model before the
     * dialog is shown.
     */
    fun displayRootedDeviceDialog() {
        genericDialogViewModel.genericDialogListener =
            object : GenericDialog.GenericDialogListener() {
                override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
                    activity?.finishAffinity()
                }

                override fun onGenericDialogButtonTwoClicked(buttonAction: String?, buttonActionURL: String?) {
                    activity?.finishAffinity()
                }
            }
        CrashlyticsHolder.logException("Device is rooted")
        GenericDialog.newInstance(GenericDialogUtils.getRootedDeviceDialog(requireContext()))
            .show(childFragmentManager, "ROOTED_BRIRAZO")
    }

    /**
     * Two paths depend on checkPlayServices. When it is true, a granted fine-location permission
     * leads to the GPS check and then the Play services fetch, while a missing permission shows
     * the in-app location dialog unless the user earlier chose later or denied. When it is false,
     * a granted permission fetches through fetchHuaweiDeviceLocation, and otherwise permissions
     * are requested through PermissionHelper. Nothing happens while homePageBridge is null.
     */
    internal suspend fun handleLocationPermission() {
        homePageBridge?.apply {
            val permRequestCodeAlt = getPermissionHolderLocation()
            if (checkPlayServices()) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val manager =
                        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // With the permission granted but the GPS provider off, the user is sent to
                    // location settings, and the launcher result resumes at
                    // checkPlayServicesAndFetchLocation.
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        displayEnableGpsGenericDialog()
                    } else {
                        checkPlayServicesAndFetchLocation()
                    }
                } else {
                    val maybeLater: Boolean = preferenceHelper.maybeLaterLocationPermissionFlag
                    val denied: Boolean = preferenceHelper.isUserDeniedLocationPermission
                    // The stored geolocation is cleared whenever the permission is missing, so the
                    // SDK start in ThemedContent then passes no location.
                    preferenceHelper.geolocation = ""
                    // The stored maybe-later and denied choices both stop the dialog from being
                    // shown again.
                    if (maybeLater || denied) return
                    // Waits half a second, then checks isAdded, because the fragment may have been
                    // removed while suspended.
                    delay(500)
                    if (isAdded) {
                        val dialogModel = DialogViewUiState(
                            modifier = Modifier,
                            imageModel = onDialogCloseEvent(),
                            primaryText = requireContext().getRemoteString(R.string.homepage_location_dialog_text_primary),
                            secondaryText = requireContext().getRemoteString(R.string.homepage_location_dialog_text_secondary),
                            secondaryButtonModel = onDialogCloseActionEvent(),
                            primaryButtonModel = onDialogActionEvent(),
                        )
                        homePageViewModel.onDisplayDialog(dialogModel)
                    }
                }
                return
            }
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val manager =
                    requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    displayEnableGpsGenericDialog()
                } else {
                    locationViewModel.fetchHuaweiDeviceLocation()
                }
                return
            }
            // Requests fine and coarse location together, using the request code from the bridge.
            permissionHelper.requestPermission(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
                permRequestCodeAlt,
            )
            // Only grants are handled, so a denial leaves the location unfetched.
            val listener: PermissionHelper.PermissionsListener =
                object : PermissionHelper.PermissionsListener {
                    override fun onPermissionGranted(requestCode: Int) {
                        locationViewModel.fetchHuaweiDeviceLocation()
                    }
                }
            permissionHelper.listener = listener
        }
    }

    /**
     * Returns without navigating when the email is null or unset. Gender 0 maps to male and any
     * other value to female.
     */
    internal suspend fun navigateToRequestOtpPage() {
        val email = SsoManager.suspendGetUserEmail() ?: return
        val isEmailSet = email.isSet()
        if (!isEmailSet) {
            return
        }

        val otpModel = OtpModel(
            email,
            preferenceHelper.userFirstName,
            preferenceHelper.userLastName,
            if (preferenceHelper.userGender == 0) "male" else "female",
            preferenceHelper.dialingCode,
            preferenceHelper.phoneNumberWithoutDial,
        )
        homePageBridge?.navigateToRequestOtpPage(otpModel)
    }

    /**
     * Closes the shared dialog before launching the system permission prompt, whose result arrives
     * in the launcher registered in onCreate.
     */
    private fun onDialogActionEvent(): ButtonView.ButtonModel {
        return ButtonView.ButtonModel(
            text = requireContext().getRemoteString(R.string.homepage_location_dialog_button_allow),
            modifier = Modifier.width(280.dp),
            style = ButtonView.Styles.PRIMARY,
            onClick = {
                homePageViewModel.onDisplayDialog(null)
                permissionLauncher?.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            },
        )
    }

    /**
     * Only closes the dialog; it stores no preference.
     */
    private fun onDialogCloseActionEvent(): ButtonView.ButtonModel {
        return ButtonView.ButtonModel(
            text = requireContext().getRemoteString(R.string.homepage_location_dialog_button_may_be_later),
            modifier = Modifier.width(280.dp),
            style = ButtonView.Styles.SECONDARY,
            onClick = { homePageViewModel.onDisplayDialog(null) },
        )
    }

    /**
     * Image shown at the top of the location dialog, full width and 144 dp tall.
     */
    private fun onDialogCloseEvent(): ImageView.Model {
        return ImageView.Model(
            modifier = Modifier.fillMaxWidth().height(144.dp),
            drawableId = R.drawable.dialog_location_permission,
            contentScale = ContentScale.Fit,
        )
    }

    /**
     * Launches only when the lifecycle is at least CREATED. Any failure, such as no activity
     * handling the settings intent, is logged and not thrown.
     */
    fun openGpsEnableSetting() {
        try {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                gpsSettingsLauncher?.launch(intent)
            }
        } catch (e: Exception) {
            CrashlyticsHolder.logException("Failed launching enable GPS with error $e")
        }
    }

    /**
     * For any Play services status other than SUCCESS, it shows the library's resolution dialog if
     * getErrorDialog returns one and fetches nothing. Otherwise it asks locationViewModel for a
     * location.
     */
    fun checkPlayServicesAndFetchLocation() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()

        val status = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())

        if (status != ConnectionResult.SUCCESS) {
            googleApiAvailability.getErrorDialog(
                requireActivity(),
                status,
                988,
            )?.show()
        } else {
            locationViewModel.fetchLocation(false, 1)
        }
    }

    /**
     * A null data or action is passed through, and a missing type becomes an empty string. The
     * order is always treated as upcoming, with this fragment as the listener for toasts and
     * loading.
     */
    fun handleMmbAction(data: OrderCardData?, action: Action?) {
        orderViewModel.handleMMBActions(
            data,
            action?.type ?: "",
            action?.link?.mobile,
            action?.text,
            requireActivity(),
            requireContext(),
            OrderType.UPCOMING,
            this,
            LandingPageFragment.postBookingBridge,
        )
    }

    /**
     * Replaces the bridge on BrirazoLiteManager each time it is called.
     */
    internal fun setBrirazoLiteSdkBridge() {
        // The bridge keeps a reference to this fragment, so SDK callbacks reach the instance that
        // called this most recently.
        BrirazoLiteManager.brirazoLiteSdkBridge = BrirazoLiteSdkBridgeImpl(this)
    }

    companion object {
        /**
         * Process-wide and nullable. Every use in this file is a safe call, so while it is null
         * those steps do nothing.
         */
        var homePageBridge: HomePageBridge? = null
        /**
         * Static flags shared by all instances; they keep their values for the life of the
         * process, not of the fragment.
         */
        var isGAEventFired: Boolean = false
        var isBriraZoDeeplinkRedirection = false
        var animateRewardsTier: Boolean = true
        var animateBriraZoTier: Boolean = true
        /**
         * Chosen once, when the companion object is first initialised, from the production flag at
         * that moment.
         */
        private val tnplUrl = if (CoreManager.isProduction()) {
            "https://login.tallevel.com/tnpl?ref=MOVE"
        } else {
            "https://login.l.bigpaymedev.com/tnpl?ref=MOVE"
        }

        /**
         * Matches an enum name ignoring case, so "book" gives BOOK, while null or unknown text
         * gives null.
         */
        private fun String?.getTNPLStatus(): TNPLStatus? {
            return TNPLStatus.entries.firstOrNull { it.name.equals(this, ignoreCase = true) }
        }

        /**
         * ACTIVATE and REACTIVATE share the same URL and differ only in texts and event name. BOOK
         * uses the flight search deep link with a tap event. Any other status, including null,
         * gives null.
         */
        fun getTNPLData(status: String?): TNPLObject? {
            val parsedStatus = status.getTNPLStatus()
            when (parsedStatus) {
                TNPLStatus.ACTIVATE -> {
                    val data = TNPLObject(
                        UiText.StringResource(R.string.homepage_tnpl_text_activate_now),
                        UiText.StringResource(R.string.homepage_tnpl_text_activate_now_desc),
                        tnplUrl,
                        "aa_bptnpl_activate",
                    )
                    return data
                }

                TNPLStatus.BOOK -> {
                    val data = TNPLObject(
                        UiText.StringResource(R.string.homepage_tnpl_text_book_now),
                        UiText.StringResource(R.string.homepage_tnpl_text_book_now_desc),
                        "airasia://flightsearch",
                        "tap",
                    )
                    return data
                }

                TNPLStatus.REACTIVATE -> {
                    val data = TNPLObject(
                        UiText.StringResource(R.string.homepage_tnpl_text_reactivate_now),
                        UiText.StringResource(R.string.homepage_tnpl_text_reactivate_now_desc),
                        tnplUrl,
                        "aa_bptnpl_reactivate",
                    )
                    return data
                }

                else -> return null
            }
        }

        /**
         * True exactly when getTNPLData returns non-null, because both accept the same three
         * statuses.
         */
        fun isTNPLEnabled(status: String?): Boolean {
            return when (status.getTNPLStatus()) {
                TNPLStatus.ACTIVATE, TNPLStatus.BOOK, TNPLStatus.REACTIVATE -> true
                else -> false
            }
        }
    }
}
