package com.lannotix.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.window.layout.WindowInfoTracker
import app.callbacks4.HomeActivityAction
import app.callbacks4.ResourceEventHandler
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.avalon.models.BoardingPassData
import com.lannotix.chat.viewmodel.ChannelsViewModel
import com.lannotix.cnh.client.CnhClientManager
import com.google.android.material.bottomappbar.BottomAppBar
import com.lannotix.chat.util.GenAIBot
import com.lannotix.core.location.LocationViewModel
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.safeNavigate
import com.lannotix.home.view.HomeFragmentV2
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.postbooking.mmb.data.flightota.JourneySegments
import com.lannotix.sso.account.models.CommunityChannels
import com.lannotix.core.utils.SsoManager
import com.lannotix.di.getSsoEventsLiveData
import com.lannotix.postbooking.boardingPass.BoardingPassViewModel
import com.lannotix.postbooking.checkin.CheckInViewModel
import com.lannotix.postbooking.myorders.OrdersViewModel
import com.lannotix.ui.main.MainFragment
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.ui.mmb.BookingsHolderFragmentAccountDirections
import com.lannotix.wallet.PaymentViewModel
import com.lannotix.wallet.WalletViewModel
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.push.RideNotificationHelper
import com.lannotix.rn.RnHelper
import com.lannotix.rn.RnUiUtils
import com.lannotix.sso.otp.TermsConditionsUtil
import com.lannotix.sso.userInfo.UserInfoViewModel
import com.lannotix.util.AppUtils
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.wallet.v3.WalletHomeFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Null when detached or hosted by another activity.
 */
public fun Fragment.mainActivity(): MainActivity2? = this.activity as? MainActivity2

public fun Context.mainActivity(): MainActivity2? = this as? MainActivity2

@JvmName("mainActivityOf") public fun mainActivity(context: Context?): MainActivity2? = MainActivity2.mainActivity(context)

public fun Context.showErrorMessage(@StringRes id: Int) {
  // The cast passes null for other Context types.
  RnUiUtils.showErrorMessage(this as? MainActivity2, getString(id))
}

/**
 * The launcher activity: hosts the app's navigation graph in R.id.app_nav_host_fragment, which
 * starts at the splash screen. Back presses go to PressBackCallback; the fold state of the window
 * and the device location are collected while the activity lives. The navigation targets that
 * MainActivity leaves abstract open here.
 */
class MainActivity2 : MainActivity() {

    companion object {
        fun mainActivity(context: Context?): MainActivity2? = context as? MainActivity2
    }

    /** Null until the nav host fragment is attached by setContentView. */
    val navController: NavController? by lazy(HomeActivityAction(this, 5) as () -> NavController?)

    private val pressBackCallback: PressBackCallback by lazy(HomeActivityAction(this, -1) as () -> PressBackCallback)

    val iPreferenceHelper: IPreferenceHelper by inject()
    val iPreferenceHelper2: IPreferenceHelper by inject()
    val rideNotificationHelper: RideNotificationHelper by lazy(RideNotificationHelperInjector(this, null, null))

    val locationViewModel: LocationViewModel by viewModels()
    val paymentViewModel: PaymentViewModel by viewModels()
    val walletViewModel: WalletViewModel by viewModels()
    val ordersViewModel: OrdersViewModel by viewModels()
    val channelsViewModel: ChannelsViewModel by viewModel()
    private val checkInViewModel: CheckInViewModel by viewModels()
    private val boardingPassViewModel: BoardingPassViewModel by viewModel()
    val cnhClientManager: CnhClientManager by inject()
    val avalonClientManager: AvalonClientManager by inject()

    var mHomeFragmentLocationListener: HomeFragmentV2.HomeFragmentLocationListener? = null

    /** The orders widget's scroll position, -1 until one is saved. */
    var upcomingWidgetScrollState = -1

    /** Whether the bottom bar shows; the bar starts shown. */
    var isBottomBarScrolledUp: Boolean? = true

    /** The main screen of the nav host, null before the splash hands over or after a logout. */
    private val mainFragment: MainFragment?
        get() = supportFragmentManager.findFragmentById(R.id.app_nav_host_fragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is MainFragment } as? MainFragment

    /** The controller of the bottom tabs, null when the main screen isn't shown. */
    val bottomNavController: NavController? get() = mainFragment?.navController

    val bottomAppBar: BottomAppBar? get() = mainFragment?.binding?.bottomAppBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main2)
        // The home and wallet pages reach this host through their bridges.
        HomeFragmentV3.homePageBridge = HomePageBridgeImpl(this)
        WalletHomeFragment.walletBridge = HomePageWalletBridge(this)
        onBackPressedDispatcher.addCallback(this, pressBackCallback)
        val foldStateDetector = FoldStateDetector(WindowInfoTracker.getOrCreate(this), this, this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { foldStateDetector.detectFoldState() }
                launch { observeLocationUpdates() }
                // Once no account merge is pending, the launch deep link is routed.
                launch { homePageViewModel.mergeEligibility.collect(AfterSplashCollector(this@MainActivity2)) }
            }
        }
        userInfoViewModel = ViewModelProvider(this)[UserInfoViewModel::class.java]
        observeCheckInV2ViewModel()
        observeBoardingPassViewModel()
        observeLogoutLiveData()
        observeSsoClientManagerEvents()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDashboardDeepLink(intent)
    }

    /** Routes the deep link of the current intent once the user's profile is complete. */
    fun handleDeepLink() {
        HomeActivityAction(this, 0).invoke()
    }

    fun handleIntent(intent: Intent?) = handleDashboardDeepLink(intent)

    fun handleDashboardDeepLink(intent: Intent?) {
        if (intent?.data != null) {
            deepLinkRouter.route(this, intent)
        }
    }

    fun startLaunchActivityWithResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    /** The login screen, whose result comes back to this activity. */
    fun openAuthFlowForResult() = GlobalApplicationHelper.navigateToLoginActivity(this)

    /** The network error of MainActivity's error dialog. */
    fun displayGenericNetworkErrorDialog() = showErrorMessage(this, getString(R.string.error_network_connection), false, false)

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /** Shows or hides the bottom bar with its chat button. */
    fun bottomNavStatus(status: Boolean) {
        mainFragment?.binding?.apply {
            bottomAppBar.visibility = if (status) android.view.View.VISIBLE else android.view.View.GONE
            if (status) ivChat.show() else ivChat.hide()
        }
    }

    fun slideUpBottomAppBar() {
        bottomAppBar?.let { it.behavior.slideUp(it) }
        isBottomBarScrolledUp = true
    }

    fun slideDownBottomAppBar() {
        bottomAppBar?.let { it.behavior.slideDown(it) }
        isBottomBarScrolledUp = false
    }

    private fun navigate(directions: NavDirections) {
        navController?.safeNavigate(directions)
    }

    /** isOpenPrivateChannel joins the group on opening; isTransferPoint opens the points transfer. No caller hands extraData. */
    fun openChatFragment(
        channelUrl: String, isBirthdayToday: Boolean = false, textMessage: String? = "", imageUri: String? = "",
        isOpenPrivateChannel: Boolean = false, isTransferPoint: Boolean = false, extraData: Bundle? = null
    ) = navigate(
        NavGraphDirections.actionGlobalToChatFragment(
            channelId = channelUrl, isBirthdayToday = isBirthdayToday, imageUri = imageUri, textMessage = textMessage,
            groupAutoJoin = isOpenPrivateChannel, openTransferPoints = isTransferPoint
        )
    )

    fun openChannelsFragment() = navigate(MainFragmentDirections.actionMainFragmentToChannelsFragment())

    fun openMessageRequestsFragment() = navigate(MainFragmentDirections.actionMainFragmentToChannelsFragment("message_request"))

    fun openCommunities(gameId: String?, gameName: String?, additionalView: String?) =
        navigate(MainFragmentDirections.actionMainFragmentToCommunities(gameId = gameId, gameName = gameName, additionalView = additionalView))

    fun openAllCommunitiesFragment(communities: Array<CommunityChannels>? = null) =
        navigate(NavGraphDirections.actionGlobalToAllCommunitiesFragment(communities = communities))

    /** Ask Bo, the support chat, from the given entry point. */
    fun openChatWithBoPage(source: String = "") = AppUtils.openAVAChat(this, "", "", source)

    /** The ride page of the React Native screens, at the link given, if any. */
    fun openAirAsiaRidedeeplink(url: String?) = RnHelper.goToReactNativePage(this, "ride", url)

    /** The privacy policy in the user's language, in the web view. */
    fun openPrivacyPage() = navigate(
        NavGraphDirections.actionToWebViewFragment(
            TermsConditionsUtil.getPrivacyPolicyUrl(AppUtils.getCultureCodeForPWA(preferenceHelper)),
            getString(R.string.privacy_policy_title)
        )
    )

    fun openGameList() = navigate(MainFragmentDirections.actionMainFragmentToGameListFragment())

    fun openGameConsentPage(gameId: String) = navigate(MainFragmentDirections.actionMainFragmentToTodakConsentFragment(gameId = gameId))

    fun openChatInterstitialFragment(receiverId: String, receiverName: String) =
        navigate(NavGraphDirections.actionGlobalToChatInterstitialFragment(receiverId, receiverName))

    fun openObreLia() = navigate(NavGraphDirections.actionGlobalToObreLia())

    fun openSearchUserFragment() = navigate(NavGraphDirections.actionGlobalToSearchUserFragment())

    fun openJoinFlightChannelFragment() = navigate(NavGraphDirections.actionGlobalToJoinFlightChannel())

    fun openFriendsListFragment() = navigate(NavGraphDirections.actionGlobalToSocialProfileFriendsList())

    fun openNewChatMoreOptions() = navigate(MainFragmentDirections.actionMainFragmentToNewChatMoreOptions())

    fun openNewChatMoreOptionsDefaultToGroup(channelId: String?) = navigate(MainFragmentDirections.actionToNewChatMoreOptions(channelId))

    fun openChatSettingsFragment(channelId: String?) = navigate(NavGraphDirections.actionGlobalToChatSettings(channelId = channelId))

    fun openChatThemeSelectionPage(themeId: String?) = navigate(NavGraphDirections.actionMainToChatThemeSelectionFragment(themeId = themeId))

    fun openChatPreviewPage(wallpaperId: String?, wallpaperUrl: String?, channelId: String?, bubbleColor: String?) =
        navigate(NavGraphDirections.actionMainToChatWallpaperPreviewFragment(channelId, wallpaperId, wallpaperUrl, bubbleColor))

    fun openActionBottomSheetFragment(model: MoreActionModel) = navigate(NavGraphDirections.actionSocialFragmentToMoreActionBottomSheetNewChat(model))

    fun openPublicSocialProfile(loyaltyId: String, nickname: String, textMessage: String? = null, imageUri: String? = null) =
        navigate(MainFragmentDirections.actionGlobalToPublicSocialProfileV2Fragment(loyaltyId, nickname, textMessage, imageUri))

    /** The nickname is set on the social profile's edit screen, whichever screen asks for it. */
    fun openNicknameFragment(origin: String) = openEditSocialProfile()

    fun openEditSocialProfile() = navigate(MainFragmentDirections.actionGlobalToEditSocialProfileFragmentV2())

    fun openEditVisitedCountries() = navigate(MainFragmentDirections.actionGlobalToSocialProfileEditCountries())

    /** The user's own countries are shown to a private viewer, another user's to a public one. */
    fun openSocialProfileCountryVisited(isOwnProfile: Boolean = false) =
        navigate(MainFragmentDirections.actionGlobalToSocialProfileCountryVisited(if (isOwnProfile) "PRIVATE_VIEWER" else "PUBLIC_VIEWER"))

    fun openRecommendedPost() = navigate(MainFragmentDirections.actionGlobalToRecommendedPost())

    fun openProfileQrFragment() = navigate(NavGraphDirections.actionGlobalToQrProfileV2Fragment())

    fun openInterestsFragment(comingFrom: String) = navigate(NavGraphDirections.actionGlobalToInterestsFragment(comingFrom))

    fun openPointTransferFragment() = navigate(NavGraphDirections.actionGlobalToPointTransaction())

    fun openInAppFeedbackSurvey(widget: InAppFeedbackWidget) = navigate(NavGraphDirections.actionGlobalToInAppFeedbackActionBottomSheet(widget))

    fun showInAppDialog(widget: InAppFeedbackWidget) = navigate(NavGraphDirections.actionGlobalInappfeedback(widget))

    /** The bot's page for the flow opens in the web view under the given title. */
    fun openGenAIBot(flowType: String?, title: String, token: String?) {
        lifecycleScope.launch {
            GenAIBot.getUrlForGenAIBot(flowType)?.let { navigate(NavGraphDirections.actionToWebViewFragment(it, title)) }
        }
    }

    fun openCheckIn(pnr: String, lastName: String, journeyIndex: Int) =
        navigate(MainFragmentDirections.actionMainFragmentToCheckInAccountV2(lastName, pnr))

    fun openCheckInPage(item: JourneySegments) =
        navigate(MainFragmentDirections.actionMainFragmentToCheckInAccountV2(item.lastName, item.recordLocator))

    /** The boarding passes of the booking, found by its record locator. */
    override fun fetchBoardingPassDetails(pnr: String?, lastName: String?, origin: String?, destination: String?) =
        navigate(NavGraphDirections.actionToNavGraphBoardingPass(pnr = pnr))

    override fun fetchBoardingPassRevamp(pnr: String?, lastName: String?, origin: String?, destination: String?, passengerId: String?) =
        fetchBoardingPassDetails(pnr, lastName, origin, destination)

    /** The code is the booking's record locator. */
    override fun fetchBoardingPass(firstName: String?, lastName: String?, code: String?) =
        fetchBoardingPassDetails(code, lastName, null, null)

    /** navigateToBoardingPassFlow hands the booking code on as the itinerary code. */
    override fun navigateToBoardingPassRevamp(
        selectedBoardingPasses: BoardingPassData?, firstName: String?, lastName: String?, code: String?, itineraryCode: String?
    ) = fetchBoardingPassDetails(itineraryCode, lastName, null, null)

    override fun openBoardingPassFragment() = navigate(NavGraphDirections.actionToNavGraphBoardingPass())

    /** After the faces enrolment the check-in screen opens again, where the user left it. */
    override fun continueCheckIn(proceedWithCheckIn: Boolean?) {
        hideProgress()
        if (proceedWithCheckIn == true) navigate(MainFragmentDirections.actionMainFragmentToCheckInAccountV2())
    }

    /** A signed-out user is taken to the sign-in screens, as the splash does. */
    override fun checkForMandatorySignIn() {
        if (!SsoManager.isLoggedIn()) navigate(MainFragmentDirections.actionLogoutToNavGraphSso(false))
    }

    /** A menu entry's link goes through the router under the entry's text. */
    override fun dynamicMenuOnClickAction(url: String?) = deepLinkRouter.route(this, url, menuText)

    override fun openHomeFragment() =
        deepLinkRouter.safeNavigationFromMainFragment(this, NavGraphMoveDirections.actionGlobalNavBottomHome())

    override fun observeBoardingPassViewModel() =
        boardingPassViewModel.boardingPassDetailsStatusLiveData.observe(this, ResourceEventHandler(this, 2))

    override fun observeSsoClientManagerEvents() =
        SsoManager.getSsoEventsLiveData().observe(this, ResourceEventHandler(this, 3))

    override fun observeCheckInV2ViewModel() = checkInViewModel.checkInLiveData.observe(this, ResourceEventHandler(this, 1))

    override fun updateUserPropreties() = GlobalApplicationHelper.trackUserProperties(this, preferenceHelper)

    override fun openWebViewFragment(url: String?, title: String?) =
        navigate(NavGraphDirections.actionToWebViewFragment(url.orEmpty(), title.orEmpty()))

    /** The check-in's web pages open in the web view; a booking page keeps the booking's form. */
    fun launchPWAWebFragment(
        url: String, isBooking: Boolean, isMMBPayment: Boolean, isCheckIn: Boolean, isBounce: Boolean, isCheckInConfirmation: Boolean
    ) = navigate(NavGraphDirections.actionToWebViewFragment(url, "", extraIsPwaBooking = isBooking))

    override fun openAirAsiaRide(url: String?) = openAirAsiaRidedeeplink(url)

    override fun openTelteZo(url: String?) = deepLinkRouter.redirectToSuperPlus(this, url = url)

    /** The radio player, at the station of the link given, if any. */
    fun openAaRadio(url: String?) = navController?.navigate(R.id.aaRadioPlayerFragment, bundleOf("aaradio_redirectUrl" to url))

    /** The web itinerary when the order gives one, else the native itinerary of the account or main screen. */
    fun openItineraryPage(item: JourneySegments?, fromAccount: Boolean, itineraryURL: String? = null) = navigate(
        when {
            !itineraryURL.isNullOrEmpty() -> NavGraphDirections.actionToWebViewFragment(itineraryURL, "")
            fromAccount -> BookingsHolderFragmentAccountDirections.actionBookingsHolderFragmentAccountToItineraryFragment()
            else -> MainFragmentDirections.actionMainFragmentToItineraryFragment()
        }
    )
}
