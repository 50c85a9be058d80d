/*
 * Turns incoming links into in-app destinations. An Intent, a URL string, a parsed Uri and the
 * legacy key-value payload each reach a dispatcher; the first three all end in the Uri overload of
 * route. That overload switches first on the lowercased host, and for hosts it does not list, on
 * the first path segment and then on which segments appear anywhere in the path. Each branch hands
 * off to a helper that navigates one of the main activity's two NavControllers, opens a React
 * Native page through RnHelper, shows an in-app web view, or fires an external ACTION_VIEW intent.
 * Feature flags, remote config lists and login state decide many branches, so one link can land in
 * different places for different users. setUpRouter should run first, because it supplies the
 * listener for loading and dialog callbacks and the Handler that delayed bottom-tab navigation
 * relies on.
 */
package com.lannotix.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.AppsFlyerManager
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.chat.util.ChatDeeplinkConstants
import com.lannotix.chat.util.GamesUtils
import com.lannotix.chat.util.Utils
import com.lannotix.chat.util.getTodakConsentId
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.ui.fregments.MoreActionBottomSheetUpcomingOrderDirections
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.URL_GUEST_HOST
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.isValidUrl
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.replaceOrAddUriParameter
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.tryRun
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.mobile.LoginActivity
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.NavGraphMoveDirections
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.mobile.showErrorMessage
import com.lannotix.model.NotificationModel
import com.lannotix.phoenix.adapters.PermissionData
import com.lannotix.phoenix.extensions.ClickableString
import com.lannotix.phoenix.extensions.safeNavigate
import com.lannotix.phoenix.pages.IconData
import com.lannotix.phoenix.pages.PermissionDataList
import com.lannotix.phoenix.pages.PermissionPage
import com.lannotix.phoenix.pages.PermissionPageView
import com.lannotix.postbooking.checkin.CheckInViewModel
import com.lannotix.postbooking.mmb.data.flightota.JourneySegments
import com.lannotix.postbooking.mmb.data.hotels.model.OrderKeyRequest
import com.lannotix.postbooking.mmb.data.hotels.repository.OrderKeyRepository
import com.lannotix.rn.PWADeepLinkViewModel
import com.lannotix.rn.RnHelper
import com.lannotix.rn.jwt.JwtTokenRepository
import com.lannotix.rn.models.PWADeepLinkParamModel
import com.lannotix.rn.models.PWADeepLinkRequestModel
import com.lannotix.settings.SettingsViewModel
import com.lannotix.sso.otp.TermsConditionsUtil
import com.lannotix.ui.games.GamesActivity
import com.lannotix.ui.main.MainFragmentDirections
import com.lannotix.ui.mmb.BookingsHolderFragmentAccountDirections
import com.lannotix.ui.webview.WebViewActivity
import com.lannotix.wallet.PaymentViewModel
import com.lannotix.wallet.WalletActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.play.core.review.ReviewManagerFactory
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.lannotix.phoenix.client.PhoenixClientManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.util.Locale

/**
 * Holds no routing state besides the listener, the handler and one flag snapshot; every
 * collaborator comes from Koin lazily, on first use, through the inject delegates.
 */
class DeepLinkRouter : KoinComponent {

    /**
     * Receives loading and dialog callbacks. It is null until setUpRouter gives one and again
     * after onDestroy, and every call site uses ?. so a missing listener just skips the callback.
     */
    internal var listener: DeepLinkRouterListener? = null
    /**
     * Used only to post the delayed bottom-tab navigation in safeNavigationFromMainFragment; if
     * setUpRouter was never called it stays null and that navigation is dropped.
     */
    internal var handler: Handler? = null
    internal val preferenceHelper: IPreferenceHelper by inject()
    /**
     * A second injection of the same preference interface, read for the payment-linking gate, the
     * obrelia consent check and the game-snacks terms; whether it is the same object as
     * preferenceHelper depends on the Koin binding.
     */
    private val cachedPreferenceHelper: IPreferenceHelper by inject()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    internal val jwtTokenRepository: JwtTokenRepository by inject()
    val orderKeyRepository: OrderKeyRepository by inject()
    private val pwaDeepLinkViewModel: PWADeepLinkViewModel by inject()
    private val checkInViewModel: CheckInViewModel by inject()
    private val appsFlyerManager: AppsFlyerManager by inject()
    private val libraryRepository: LibraryRepository by inject()
    /**
     * The JVM getter is renamed so the private delegated property's generated accessor does not
     * clash with the getSettingsViewModel function declared at the end of the class.
     */
    @get:JvmName("settingsViewModelDelegate") private val settingsViewModel: SettingsViewModel by inject()
    /**
     * Written from the conversion callback registered in handleAppsFlyerLinks and exposed
     * read-only through getAppsFlyerLiveData.
     */
    private val appsFlyerLiveData: MutableLiveData<Resource<Uri>> = MutableLiveData()
    /**
     * Read once when the router is built, so a flag change later in the session does not switch
     * which orders screens this instance opens.
     */
    private val ordersKmpFlowEnabled =
        GlobalApplicationHelper.ordersKMPFlowEnabled

    /**
     * Callbacks the host screen implements; the router calls the loading pair around asynchronous
     * work such as the snap widget and the PWA flight lookup, and show2FAVerificationDialog for
     * mobileverification links.
     */
    abstract class DeepLinkRouterListener {
        abstract fun onShowLoading()
        abstract fun onHideLoading()
        abstract fun forceLogout()
        abstract fun handleNotificationModel(notificationModel: NotificationModel?)
        abstract fun show2FAVerificationDialog()
    }

    /**
     * Entry for launch intents: a null intent is reported to Crashlytics as an exception instead
     * of being routed; otherwise the intent's data Uri goes to the main overload inside tryRun.
     */
    fun route(context: Context, intent: Intent?) {
        if (intent == null) {
            CrashlyticsHolder.logException(Throwable("intent was null"))
            return
        }
        tryRun {
            route(context, intent.data)
        }
    }

    /**
     * Parses the string and keeps the raw text as originalUrl, so branches that pass url onward
     * get exactly the caller's text rather than Uri.toString's form; a null title or source
     * becomes an empty string.
     */
    fun route(context: Context?, url: String?, title: String? = "", sourceScreen: String? = "") {
        route(context, Uri.parse(url), url, title ?: "", sourceScreen ?: "")
    }

    /**
     * Main dispatcher. It logs and returns on a null context or uri; otherwise url is originalUrl
     * when given, else the Uri's text. Hosts listed below are app-scheme names or specific web
     * domains; any other host, including an empty host string, falls to the else branch, which
     * decides by path.
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun route(context: Context?, uri: Uri?, originalUrl: String? = null, title: String = "", sourceScreen: String? = "") {
        tryRun {
            if (context == null) {
                Timber.e("DeepLinkRouter :: Context is Null......")
            } else if (uri == null) {
                Timber.e("DeepLinkRouter :: Url is Null......")
            } else {
                val url = originalUrl ?: uri.toString()
                // Lowercasing with Locale.ROOT makes host matching case-insensitive and
                // independent of the device language, so HOTELS and hotels take the same branch.
                val host = uri.host?.lowercase(Locale.ROOT)
                if (!host.isNullOrEmpty()) {
                    // Redirect success is tracked only for a non-empty host, while UTM parameters
                    // are read from every link that gets this far.
                    getAnalytics().trackDeeplinkRedirectionSuccess(url, host)
                }
                getAnalytics().trackUtmParametersFromURL(uri)
                when (host) {
                    // A null host, as in an opaque or relative Uri, is only logged and nothing
                    // opens.
                    null -> {
                        Timber.e("DeepLinkRouter :: Url is missing data uri: $uri")
                    }
                    "rewards", "bigrewards" -> redirectToBigRewards(context, url)
                    "checkin", "check-in", "autocheckin" -> handleCheckInLink(
                        context,
                        uri,
                        url,
                        title
                    )
                    "hotels", "hotel" -> redirectToHotelWidget(
                        context,
                        url,
                        host
                    )
                    "snap" -> {
                        redirectToSnapWidget(context, url)
                    }
                    "dutyfree", "shop" -> {
                        redirectToShopWidget(context, url, title)
                    }
                    "deals" -> {
                        // The target comes from the url query parameter; without it nothing
                        // happens, and a missing title becomes a single space, which is what the
                        // web view receives as its title.
                        uri.getQueryParameter("url")?.let {
                            val titleStr = uri.getQueryParameter("title")
                            openWebPage(context, it, titleStr ?: " ")
                        }
                    }
                    "inappbrowser" -> {
                        uri.getQueryParameter("url")?.let {
                            val wrappedUrl = appendLinkTypeParameter(it)
                            route(
                                context,
                                wrappedUrl,
                                uri.getQueryParameter("title") ?: title
                            )
                        }
                    }
                    "gift" -> {
                        redirectToGiftWidget(context, url, title)
                    }
                    "flight", "flightsearch" -> {
                        openFlights(context, url)
                    }
                    "flights" -> {
                        // Only the search path is handled for this host; flights links with any
                        // other first segment do nothing.
                        val pathSegments = uri.pathSegments
                        if (pathSegments.firstOrNull() == "search") {
                            openFlightSearchDeepLink(context, url)
                        }
                    }
                    "trips", "cj" -> {
                        openCustomerJourney(context, url)
                    }
                    "nps" -> {
                        openNpsWidget(context, url)
                    }
                    "favourites", "gamesnacks", "accounts" -> {
                        openAccounts(context, uri)
                    }
                    "mmb", "mmb-hotels", "mmb-flights" -> safeNavigationFromMainFragment(
                        context,
                        if (ordersKmpFlowEnabled) NavGraphMoveDirections.actionGlobalNavBottomMyOrdersV2()
                        else NavGraphMoveDirections.actionGlobalNavBottomMyOrders()
                    )
                    "home", "homescreen" -> safeNavigationFromMainFragment(
                        context,
                        NavGraphMoveDirections.actionGlobalNavBottomHome()
                    )
                    "recommendations" -> {
                        // The optional type parameter is passed to the recommendations tab
                        // unchanged, or null when absent.
                        val type = uri.getQueryParameter("type")
                        safeNavigationFromMainFragment(
                            context,
                            NavGraphMoveDirections.actionGlobalNavBottomHomeRecommendation(type)
                        )
                    }
                    "messages" -> safeNavigationFromMainFragment(
                        context,
                        NavGraphMoveDirections.actionGlobalNavBottomMessagesSendBird()
                    )
                    "play" -> {
                        if (uri.pathSegments.isNotEmpty()) {
                            uri.pathSegments.last()?.let {
                                openWebPage(
                                    context,
                                    ChatDeeplinkConstants.AA_DOMAIN_PLAY_URL + it,
                                    context.getString(R.string.airasia_play_title)
                                )
                            }
                        }
                    }
                    "wallet" -> safeNavigationFromMainFragment(
                        context,
                        NavGraphMoveDirections.actionGlobalWallet()
                    )
                    "payment" -> handleBriraZoDeepLink(context, uri)
                    "aapocket" -> redirectToWallet(context, uri)
                    "deeplink" -> routeWrappedUrl(context, uri, title)
                    "orders", "bookings", "orderlisting" -> {
                        openOrders(context)
                    }
                    "genaibot" -> {
                        openGenAiBot(context, uri)
                    }
                    "movetix" -> openMovetix(context, url)
                    "mobileverification" -> listener?.show2FAVerificationDialog()
                    "customersupport" -> {
                        MainActivity2.mainActivity(context)?.openChatWithBoPage("")
                    }
                    "game", "life" -> {
                        if (uri.pathSegments.contains("engage")) {
                            mainActivity(context)?.openCommunities("", "", "")
                        } else if (uri.pathSegments.contains("chat")) {
                            safeNavigationFromMainFragment(
                                context,
                                NavGraphMoveDirections.actionGlobalNavBottomMessagesSendBird(
                                    uri.getQueryParameter("channelId") ?: "",
                                    "messagesTab"
                                )
                            )
                        } else if (uri.pathSegments.contains("channels")) {
                            MainActivity2.mainActivity(context)?.openChannelsFragment()
                        } else if (uri.pathSegments.contains("allcommunities")) {
                            // The KMP community list is used only for the caller's own non-public
                            // list, meaning no userId and isPublic not true; toBoolean accepts
                            // only the text true in any letter case, so isPublic=1 counts as
                            // false.
                            val userId = uri.getQueryParameter("userId") ?: ""
                            val nickname = uri.getQueryParameter("nickname") ?: ""
                            val isPublic = uri.getQueryParameter("isPublic")?.toBoolean() ?: false
                            if (Utils.isKmpCommunityListEnabled() && userId.isEmpty() && !isPublic) {
                                MainActivity2.mainActivity(context)?.navController?.navigate(
                                    NavGraphDirections.actionGlobalToCommunitiesListV2Fragment()
                                )
                            } else {
                                MainActivity2.mainActivity(context)?.navController?.navigate(
                                    NavGraphDirections.actionGlobalToAllCommunitiesFragment(
                                        userId = userId,
                                        nickname = nickname,
                                        isPublic = isPublic
                                    )
                                )
                            }
                        } else if (uri.pathSegments.contains("allgames")) {
                            // The allgames path opens the obrelia hub when that feature is on,
                            // otherwise the plain game list.
                            if (GamesUtils.isObreLiaEnabled()) {
                                mainActivity(context)?.openObreLia()
                            } else {
                                mainActivity(context)?.openGameList()
                            }
                        } else if (uri.pathSegments.contains("search")) {
                            MainActivity2.mainActivity(context)?.openSearchUserFragment()
                        } else if (!uri.pathSegments.contains("community") && !uri.pathSegments.contains("flightcommunity")) {
                            if (uri.pathSegments.contains("obrelia")) {
                                redirectToObreLia(context, uri.getQueryParameter("gameId"))
                            } else if (uri.queryParameterNames.contains("gameId")) {
                                safeNavigationFromMainFragment(
                                    context,
                                    NavGraphMoveDirections.actionGlobalNavBottomMessagesSendBird(
                                        comingFrom = "communitiesTab",
                                        gameId = uri.getQueryParameter("gameId")
                                    )
                                )
                            } else if (uri.pathSegments.contains("game")) {
                                safeNavigationFromMainFragment(
                                    context,
                                    NavGraphMoveDirections.actionGlobalNavBottomMessagesSendBird(
                                        comingFrom = "communitiesTab",
                                        gameName = uri.lastPathSegment?.replace("-", " ")
                                    )
                                )
                            } else if (uri.pathSegments.contains("joinflightcommunity")) {
                                MainActivity2.mainActivity(context)?.navController?.navigate(
                                    NavGraphDirections.actionGlobalToJoinFlightChannel()
                                )
                            } else {
                                safeNavigationFromMainFragment(
                                    context,
                                    NavGraphMoveDirections.actionGlobalNavBottomMessagesSendBird(
                                        channelId = uri.getQueryParameter("channelId") ?: "",
                                        comingFrom = "messagesTab"
                                    )
                                )
                            }
                        } else if (uri.pathSegments.isNotEmpty()) {
                            uri.getQueryParameter("auto_join")
                            val channelUrl = uri.pathSegments[uri.pathSegments.size - 1]
                            if (channelUrl.isNotEmpty()) {
                                mainActivity(context)?.openChatFragment(
                                    channelUrl,
                                    isOpenPrivateChannel = false,
                                    isTransferPoint = false,
                                    extraData = null
                                )
                            }
                        }
                    }
                    "faces" -> redirectToFaces(context, "Deeplink")
                    "settings" -> {
                        // Debug-only switches: in production builds this host does nothing at all.
                        if (!CoreManager.isProduction()) {
                            when (uri.pathSegments.firstOrNull()) {
                                "theme" -> {
                                    // A second path segment containing dark, in any case, turns
                                    // dark mode on and any other second segment turns it off; with
                                    // no second segment an empty Task is executed so the chatbot
                                    // step below still runs after it.
                                    val applyThemeTask = uri.pathSegments.getOrNull(1)?.let {
                                        CoreManager.toggleDarkMode(it.contains("dark", true))
                                    } ?: Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) { }
                                    // Runs after whichever theme task was created finishes, and
                                    // passes the optional chatBotId parameter, possibly null, to
                                    // the chatbot setup.
                                    applyThemeTask.onComplete { _, _ ->
                                        getAnalytics().initLibAiChatBot(uri.getQueryParameter("chatBotId"))
                                    }
                                }
                                "remote" -> {
                                    uri.getQueryParameter("Settings")?.let {
                                        // The Settings parameter must be Base64 text; it is
                                        // decoded to UTF-8 before being applied, and Kotlin's
                                        // Base64 decoder throws on malformed input.
                                        getSettingsViewModel().applySettings(String(Base64.decode(it), Charsets.UTF_8))
                                    }
                                }
                                "strings" -> {
                                    val strings = uri.getQueryParameter("Strings")
                                    if (!strings.isNullOrEmpty()) {
                                        // Runs in a GlobalScope coroutine, so route returns before
                                        // the strings are applied; an empty or missing Strings
                                        // parameter skips the work.
                                        GlobalScope.launchSafe {
                                            routeQuateza(context, strings)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "app.lannotix.com", "airasia.onelink.me", "airasia-staging.onelink.me", "airasia.onelnk.com" -> Timber.d(
                        "DeepLinkRouter :: ignore appsFlyer urls  $uri"
                    )
                    "nickname" -> {
                        // Only a signed-out user is sent to login, with the original Uri handed
                        // over; a signed-in user gets nothing from this link.
                        if (!SsoManager.isLoggedIn()) {
                            LoginActivity.startActivity(
                                context,
                                1,
                                uri
                            )
                        }
                    }
                    "chat" -> {
                        // Segments count anywhere in the path and the first match wins, in this
                        // order: profile, customersupport, genaibot, transferpoint, then the tab
                        // or channel fallback.
                        if (uri.pathSegments.contains("profile")) {
                            val userId = uri.getQueryParameter("id") ?: ""
                            val nickname = uri.getQueryParameter("nickname") ?: ""
                            // A profile link needs both id and nickname to open that user's public
                            // profile; if either is missing, the account menu opens on its social
                            // profile section instead.
                            if (userId.isNotEmpty() && nickname.isNotEmpty()) {
                                openPublicSocialProfile(context, userId, nickname)
                            } else {
                                MainActivity2.mainActivity(context)?.bottomNavController?.safeNavigate(
                                    NavGraphMoveDirections.actionGlobalNavBottomNewAccountMenu("socialProfile")
                                )
                            }
                        } else if (uri.pathSegments.contains("customersupport")) {
                            MainActivity2.mainActivity(context)?.openChatWithBoPage("")
                        } else if (uri.pathSegments.contains("genaibot")) {
                            openGenAiBot(context, uri)
                        } else if (uri.pathSegments.contains("transferpoint")) {
                            val pathSegments = uri.pathSegments
                            val channelUrl = if (pathSegments.isNotEmpty()) pathSegments[0] else ""
                            if (channelUrl.isNotEmpty()) {
                                mainActivity(context)?.openChatFragment(
                                    channelUrl,
                                    isOpenPrivateChannel = false,
                                    isTransferPoint = true,
                                    extraData = null
                                )
                            }
                        } else {
                            val query = uri.query
                            // The raw query text is searched for tab, so any parameter name
                            // containing it matches; when the tab value itself is absent, as in
                            // ?mytab=2, tab index 0 is passed.
                            if (query != null && query.contains("tab")) {
                                safeNavigationFromMainFragment(
                                    context,
                                    NavGraphMoveDirections.actionGlobalNavBottomMessagesSendBird(uri.getQueryParameter("tab") ?: "0")
                                )
                            } else {
                                safeNavigationFromMainFragment(
                                    context,
                                    NavGraphMoveDirections.actionGlobalNavBottomMessagesSendBird(
                                        uri.getQueryParameter("channelId"),
                                        "messagesTab"
                                    )
                                )
                            }
                        }
                    }
                    "passes", "boardingpass" -> {
                        // The remote flag chooses between the React Native boarding pass page and
                        // the native boarding pass screen.
                        if (CoreManager.isFlagEnabled("enable_rn_boarding_pass")) {
                            MainActivity2.mainActivity(context)?.navController?.navigate(
                                NavGraphDirections.actionGlobalToRnFragment("boardingpass")
                            )
                        } else {
                            MainActivity2.mainActivity(context)?.navController?.navigate(
                                NavGraphDirections.actionGlobalBoardingPassFlightFragment()
                            )
                        }
                    }
                    "store.lannotix.com", "apps" -> {
                    }
                    "feedback" -> {
                        // Only appstore and internal first segments act; other feedback paths are
                        // ignored.
                        when (uri.pathSegments.firstOrNull()) {
                            "appstore" -> {
                                requestAppReview(context)
                            }
                            "internal" -> {
                                openInAppFeedback(context, uri)
                            }
                        }
                    }
                    "ride" -> {
                        MainActivity2.mainActivity(context)?.openAirAsiaRidedeeplink(url)
                    }
                    "featurediscovery" -> {
                        openFeatureDiscovery(context, uri)
                    }
                    "galmero" -> {
                        openGalmeRo(context, uri)
                    }
                    "superplus", "unlimited" -> {
                        handleSuperPlusLink(context, uri, title)
                    }
                    "xchange.stgairasiabig.com", "xchange.airasiabig.com", "bigxchange-prd.airasiabig.com", "bigxchange.airasiabig.com", "bigxchange.stgairasiabig.com" -> {
                        // These web hosts skip path parsing and open the whole link in the in-app
                        // browser with the caller's title.
                        openWebPage(context, url, title)
                    }
                    "wifi.lannotix.com" -> {
                        openWebPage(context, url, context.getString(R.string.airasia_wifi_title))
                    }
                    "travel-guide" -> {
                        openAseanTravelGuide(context, url)
                    }
                    "lannotix.com" -> {
                        // For the bare web domain only faces and check-in first segments act; any
                        // other path on this host does nothing.
                        when (uri.pathSegments.firstOrNull()) {
                            "faces" -> redirectToFaces(context, "Deeplink")
                            "checkin", "check-in", "autocheckin" -> handleCheckInLink(
                                context,
                                uri,
                                url,
                                title
                            )
                        }
                    }
                    "notifications" -> {
                        // Opens the notifications inbox
                        CleverTapHolderHelper.initInboxAndListener(NotificationsInboxListener())
                    }
                    "obrelia" -> {
                        val path = uri.pathSegments
                        if (path.isNotEmpty()) {
                            redirectToObreLia(context, path.getOrNull(1) ?: path.first())
                        }
                    }
                    "nativesettings" -> {
                        openNativeSettings(context, uri)
                    }
                    "socialprofile" -> {
                        redirectToRNSocialProfileScreen(context, url)
                    }
                    "search" -> {
                        redirectToUniversalSearch(context)
                    }
                    "pointshistory" -> {
                        redirectToPointHistory(context)
                    }
                    "bigpaylite" -> {
                        // A login segment opens the sign-up screen with true as its argument,
                        // signup opens it with the default, and any other path sets the home
                        // fragment's static redirection flag before going to the main fragment.
                        if (uri.pathSegments.contains("login")) {
                            MainActivity2.mainActivity(context)?.navController?.safeNavigate(
                                NavGraphDirections.actionGlobalToBrirazoSignUp(true)
                            )
                        } else if (uri.pathSegments.contains("signup")) {
                            MainActivity2.mainActivity(context)?.navController?.safeNavigate(
                                NavGraphDirections.actionGlobalToBrirazoSignUp()
                            )
                        } else {
                            HomeFragmentV3.isBriraZoDeeplinkRedirection = true
                            MainActivity2.mainActivity(context)?.navController?.safeNavigate(
                                NavGraphDirections.actionGlobalMainFragment()
                            )
                        }
                    }
                    "orderdetail" -> {
                        // The orders tab opens first; then, for the beauty, shop, hotel and
                        // otaflights lines of business, the order key for orderid is fetched and
                        // the detail page opens on top. Any other lob, or none, stops at the list,
                        // and a null orderid fetches nothing.
                        safeNavigationFromMainFragment(
                            context,
                            if (ordersKmpFlowEnabled) NavGraphMoveDirections.actionGlobalNavBottomMyOrdersV2()
                            else NavGraphMoveDirections.actionGlobalNavBottomMyOrders()
                        )
                        val orderId = uri.getQueryParameter("orderid")
                        uri.getQueryParameter("lob")?.let { lob ->
                            when (lob) {
                                "beauty", "shop", "hotel", "otaflights" -> openMMBDetail(context, orderId, lob)
                            }
                        }
                    }

                    else -> {
                        when (uri.pathSegments.firstOrNull()) {
                            "accounts", "favourites", "gamesnacks" -> openAccounts(context, uri)
                            "dutyfree", "shop" -> redirectToShopWidget(context, url, title)
                            "beauty" -> redirectToBeautyWidget(context, url, title)
                            "explore" -> openWebPage(context, url, title)
                            "payment" -> handleBriraZoDeepLink(context, uri)
                            "obrelia" -> {
                                val path = uri.pathSegments
                                if (path.isNotEmpty()) {
                                    redirectToObreLia(context, path.getOrNull(1))
                                }
                            }
                            "flights" -> {
                                // For first segment flights, search anywhere in the path opens the
                                // flight search page, select decides between the flights page and
                                // the PWA lookup, and the rest is split between web and the flight
                                // deep-link page.
                                if (uri.pathSegments.contains("search")) {
                                    openFlightSearchDeepLink(context, url)
                                } else if (uri.pathSegments.contains("select")) {
                                    // Full PWA flight paths go through the PWA deep link API
                                    if (uri.pathSegments.size < 14) {
                                        // Fewer than 14 segments cannot fill the fixed positions
                                        // redirectToPwaFlights reads, up to index 13, so shorter
                                        // select links open the flights page with the whole link.
                                        openFlights(context, url)
                                    } else {
                                        redirectToPwaFlights(context, uri.pathSegments)
                                    }
                                } else if (!uri.pathSegments.contains("confirmation") &&
                                    (!uri.pathSegments.contains("detail") || !uri.pathSegments.contains("pb"))
                                ) {
                                    openWebPage(context, url, title)
                                } else {
                                    openFlightSearchDeepLink(context, url)
                                }
                            }
                            "galmero" -> openGalmeRo(context, uri)
                            "orderlisting" -> openOrders(context)
                            "mobileverification" -> listener?.show2FAVerificationDialog()
                            "superplus", "unlimited" -> handleSuperPlusLink(context, uri, title)
                            "nps" -> openNpsWidget(context, url)
                            "gift" -> redirectToGiftWidget(context, url, title)
                            "play" -> openWebPage(context, url, context.getString(R.string.airasia_play_title))
                            "ride" -> MainActivity2.mainActivity(context)?.openAirAsiaRidedeeplink(url)
                            "trips" -> openCustomerJourney(context, url)
                            "checkin", "check-in" -> handleCheckInLink(context, uri, url, title)
                            "rewards", "bigrewards" -> redirectToBigRewards(context, url)
                            "movetix" -> openMovetix(context, url)
                            "orderdetail" -> {
                                // The same order flow as the orderdetail host, matched here by the
                                // first path segment of a web link.
                                safeNavigationFromMainFragment(
                                    context,
                                    if (ordersKmpFlowEnabled) NavGraphMoveDirections.actionGlobalNavBottomMyOrdersV2()
                                    else NavGraphMoveDirections.actionGlobalNavBottomMyOrders()
                                )
                                val orderId = uri.getQueryParameter("orderid")
                                uri.getQueryParameter("lob")?.let { lob ->
                                    when (lob) {
                                        "beauty", "shop", "hotel", "otaflights" -> openMMBDetail(context, orderId, lob)
                                    }
                                }
                            }
                            else -> {
                                // Last resort: specific segments anywhere in the path, checked in
                                // this order, and finally the external-or-browser fallback for
                                // everything unmatched.
                                val pathSegments = uri.pathSegments
                                if (pathSegments.contains("promotions")) {
                                    // Any path containing promotions is replaced by a fixed
                                    // feature-discovery link and routed again through the string
                                    // overload, so the original link's parameters are not carried
                                    // over.
                                    route(context, "airasia://featureDiscovery?uid=bltc53779eb90802f14")
                                } else if (pathSegments.contains("deals")) {
                                    openWebPage(context, url, title)
                                } else if (pathSegments.contains("snap")) {
                                    redirectToSnapWidget(context, url)
                                } else if (pathSegments.contains("hotel") || pathSegments.contains("hotels")) {
                                    // The host argument follows the segments, so only a path with
                                    // hotel and without hotels can reach the hotel_deeplink page
                                    // type.
                                    redirectToHotelWidget(
                                        context,
                                        url,
                                        if (pathSegments.contains("hotels")) "hotels" else "hotel"
                                    )
                                } else if (pathSegments.contains("flight") || pathSegments.contains("select")) {
                                    // The same 14-segment rule as the flights select branch
                                    // applies to any path with flight or select.
                                    if (pathSegments.size < 14) {
                                        openFlights(context, url)
                                    } else {
                                        redirectToPwaFlights(context, pathSegments)
                                    }
                                } else if (pathSegments.contains("aapocket")) {
                                    redirectToWallet(context, uri)
                                } else if (pathSegments.contains("travel-guide")) {
                                    openAseanTravelGuide(context, url)
                                } else if (pathSegments.contains("play")) {
                                    val playId = pathSegments.getOrNull(2) ?: ""
                                    val playUrl = if (playId.isEmpty()) {
                                        uri.toString()
                                    } else {
                                        ChatDeeplinkConstants.AA_DOMAIN_PLAY_URL + playId
                                    }
                                    openWebPage(context, playUrl, context.getString(R.string.airasia_play_title))
                                } else if (pathSegments.contains("customer")) {
                                    // Only customer/service/... paths with at least three segments
                                    // open the support page; other customer paths do nothing.
                                    if (pathSegments.size > 2 && pathSegments[1] == "service") {
                                        openGuestOrLinkedFallback(context, uri.toString())
                                    }
                                } else if (pathSegments.contains("chat") && !uri.getBooleanQueryParameter("intent", false)) {
                                    // A path that is only chat opens the messages tab, on the
                                    // channelId channel when one is given.
                                    if (pathSegments.size == 1) {
                                        safeNavigationFromMainFragment(
                                            context,
                                            NavGraphMoveDirections.actionGlobalNavBottomMessagesSendBird(
                                                uri.getQueryParameter("channelId") ?: "",
                                                "messagesTab"
                                            )
                                        )
                                    } else if (pathSegments.size > 1 && pathSegments[1] == "channels") {
                                        safeNavigationFromMainFragment(
                                            context,
                                            NavGraphMoveDirections.actionGlobalNavBottomMessagesSendBird(
                                                comingFrom = "channelsTab"
                                            )
                                        )
                                    } else if (pathSegments.size > 1 && pathSegments[1] == "communities") {
                                        mainActivity(context)?.openCommunities("", "", "")
                                    } else if (pathSegments.size > 1 && pathSegments[1] == "joinflightcommunity") {
                                        MainActivity2.mainActivity(context)?.navController?.navigate(
                                            NavGraphDirections.actionGlobalToJoinFlightChannel()
                                        )
                                    } else if (pathSegments.size > 1 && pathSegments[1] == "customersupport") {
                                        MainActivity2.mainActivity(context)?.openChatWithBoPage("")
                                    } else if (pathSegments.size > 1 && pathSegments[1] == "genaibot") {
                                        openGenAiBot(context, uri)
                                    } else if (pathSegments.size > 1 && pathSegments[1] == "profile") {
                                        val userId = uri.getQueryParameter("id") ?: ""
                                        val nickname = uri.getQueryParameter("nickname") ?: ""
                                        if (userId.isNotEmpty() && nickname.isNotEmpty()) {
                                            openPublicSocialProfile(context, userId, nickname)
                                        } else {
                                            MainActivity2.mainActivity(context)?.bottomNavController?.safeNavigate(
                                                NavGraphMoveDirections.actionGlobalNavBottomNewAccountMenu("socialProfile")
                                            )
                                        }
                                    } else if (pathSegments.size > 1 && pathSegments[1] == "share") {
                                        openChatInterstitial(
                                            context,
                                            uri.getQueryParameter("channelUrl") ?: "",
                                            uri.getQueryParameter("nickname") ?: ""
                                        )
                                    } else if (pathSegments.size > 2 && pathSegments[1] == "privategroup") {
                                        // The third segment is the channel URL; an empty one makes
                                        // the helper do nothing.
                                        openPrivateGroupByChannelUrl(context, pathSegments[2] ?: "")
                                    } else if (pathSegments.size > 2 && pathSegments[1] == "channel") {
                                        openChatByChannelUrl(context, pathSegments[2] ?: "")
                                    } else if (pathSegments.size > 2 && pathSegments[1] == "community") {
                                        val channelUrl = pathSegments[2] ?: ""
                                        // auto_join=true, in any letter case, opens the community
                                        // as a private channel; an absent or different value does
                                        // not.
                                        val autoJoin = (uri.getQueryParameter("auto_join") ?: "").toBoolean()
                                        if (channelUrl.isNotEmpty()) {
                                            mainActivity(context)?.openChatFragment(
                                                channelUrl,
                                                isOpenPrivateChannel = autoJoin,
                                                isTransferPoint = false,
                                                extraData = null
                                            )
                                        }
                                    }
                                } else {
                                    // Domains on the remote external_link_domain list leave the
                                    // app through ACTION_VIEW; everything else opens in the in-app
                                    // browser, with a single space as the title when none is set
                                    // and sourceScreen forwarded. Both cases are tracked as
                                    // unknown deep links.
                                    if (isExternalLinkDomain(url)) {
                                        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                                    } else {
                                        openInAppBrowser(context, url, if (!title.isSet()) " " else title, sourceScreen)
                                    }
                                    getAnalytics().trackUnknownDeeplink(url)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Legacy payload entry keyed by its action entry; a null payload or a missing action is only
     * logged. Unlike the Uri overload, this body does not run inside tryRun.
     */
    @Deprecated("")
    fun route(context: Context?, payload: Map<String, String>?) {
        if (context == null) {
            Timber.e("DeepLinkRouter :: Context is Null......")
            return
        }
        payload?.let { pairs ->
            if (!pairs.containsKey("action")) {
                Timber.e("DeepLinkRouter :: %s Action is missing......", pairs["action"])
            } else {
                when (pairs["action"]) {
                    "flightsearch" -> openFlights(context, null)
                    "hotel", "hotels" -> redirectToHotelWidget(
                        context,
                        pairs["url"] ?: "", pairs["action"]
                    )
                    "game" -> {
                        // Signed-in users start the game with gameId, or empty when absent, and
                        // orientation, or 0 when absent; toInt throws on a non-numeric
                        // orientation. Signed-out users go to login with an empty target.
                        if (SsoManager.isLoggedIn()) {
                            val gameId =
                                if (pairs.containsKey("gameId")) pairs["gameId"] else ""
                            val orientationVal =
                                if (pairs.containsKey("orientation")) pairs["orientation"] else "0"
                            GamesActivity.startActivity(
                                "",
                                "",
                                gameId ?: "",
                                orientationVal?.toInt() ?: 0,
                                context
                            )
                        } else {
                            LoginActivity.startActivity(context, 1, "")
                        }
                    }
                    "snap" -> {
                        redirectToSnapWidget(context, pairs["url"] ?: "")
                    }
                    "inappbrowser" -> {
                        pairs["url"]?.let {
                            openInAppBrowser(
                                context,
                                appendLinkTypeParameter(it),
                                pairs["title"] ?: "",
                                ""
                            )
                        }
                    }
                    else -> Timber.e("DeepLinkRouter :: DeepLink Action is missing......")
                }
            }
        } ?: Timber.e("DeepLinkRouter :: Payload is Null......")
    }

    private fun appendLinkTypeParameter(url: String): String {
        val uri = url.toUri()
        val queryParameters = uri.queryParameterNames
        val builder = uri.buildUpon().clearQuery()
        queryParameters.forEach {
            builder.appendQueryParameter(it, uri.getQueryParameter(it))

        }
        builder.appendQueryParameter("linkType", "Deeplink")
        return builder.build().toString()
    }

    /**
     * True when any configured entry appears anywhere in the URL, ignoring case, so a listed
     * domain inside a query value also matches; a missing or empty list gives false.
     */
    private fun isExternalLinkDomain(url: String): Boolean {
        val array = CoreManager.getJsonArray("external_link_domain").asList<String>() ?: arrayListOf()
        array.forEach {
            if (url.contains(it, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Removes the com.android.browser.application_id parameter when present, shows loading, and
     * opens the page from a coroutine on the main dispatcher, which hides the loading just before
     * opening.
     */
    private fun redirectToSnapWidget(context: Context, url: String) {
        var snapWidgetUrl = url
        if (snapWidgetUrl.contains("com.android.browser.application_id")) {
            snapWidgetUrl =
                removeUriParameter(snapWidgetUrl, "com.android.browser.application_id").toString()
        }
        listener?.onShowLoading()
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                listener?.onHideLoading()
                openWebPage(context, snapWidgetUrl, " ")
            }
        }
    }

    fun redirectToBigRewards(context: Context, url: String?) {
        RnHelper.goToReactNativePage(context, "big_rewards", url)
    }

    /**
     * With the gifting flag on, the React Native gift page gets the link; otherwise external
     * domains open outside the app and the rest open in the in-app browser, where a blank title
     * becomes a single space.
     */
    fun redirectToGiftWidget(context: Context, url: String?, title: String) {
        if (CoreManager.isFlagEnabled("android_enable_gifting_feature")) {
            RnHelper.goToReactNativePage(context, "gift", url)
        } else if (url?.let { isExternalLinkDomain(it) }!!) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            openInAppBrowser(context, url, if (title.isSet()) title else " ", "")
        }
    }

    fun redirectToHotelWidget(
        context: Context,
        url: String,
        host: String? = "hotels"
    ) {
        val path = Uri.parse(url).path
        val hotelPathCondition = path?.contains("hotels") ?: false
        /*
         * /hotel -> for top deals on homepage of native app.
         * /hotels -> for RN hotel widget on homepage.
         */

        val rnHotelWidgetType = if ("hotel" == host && !hotelPathCondition && path?.isNotEmpty() == true)
            "hotel_deeplink"
        else
            "hotels"
        RnHelper.goToReactNativePage(context, rnHotelWidgetType, url)
    }

    private fun openFlights(context: Context, flightsUrl: String?) {
        RnHelper.goToReactNativePage(context, "flights", flightsUrl)
    }

    fun redirectToTravelmall(context: Context, url: String?) {
        RnHelper.goToReactNativePage(context, "travelmall", url)
    }

    private fun openCustomerJourney(context: Context, url: String?) {
        Timber.d("Opening Customer journey -> $url")
        RnHelper.goToReactNativePage(context, "customerJourney", url)
    }

    /**
     * screen=notifications opens the app's notification settings, and any other value or none
     * opens the app details page. A failing startActivity, such as one with no handler for the
     * action, is logged to Crashlytics instead of being thrown.
     */
    @SuppressLint("IntentReset")
    private fun openNativeSettings(context: Context, uri: Uri?) {
        try {
            val intent = Intent()
            when (uri?.getQueryParameter("screen")) {
                "notifications" -> {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                else -> {
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", context.packageName, null)
                }
            }
            context.startActivity(intent)
        } catch (ex: Exception) {
            CrashlyticsHolder.logException(ex)
        }
    }

    private fun handleBriraZoDeepLink(context: Context, uri: Uri) {

        if (PaymentViewModel.isBriraZoLinkingFlagEnabled(cachedPreferenceHelper.personalEmail).not()) {
            return
        }

        // Accepts both payment/link and payment/brirazo/link paths
        if (uri.pathSegments.getOrNull(0) == "link" || uri.pathSegments.getOrNull(1) == "link") {
            // Without a status parameter nothing is reported. approved completes the link;
            // cancelled and rejected cancel it and show the error dialog; any other value only
            // cancels.
            uri.getQueryParameter("status")?.let { status ->
                when (status) {
                    "approved" -> {
                        MainActivity2.mainActivity(context)?.paymentViewModel?.linkBriraZoApproved()
                    }
                    "cancelled", "rejected" -> {
                        MainActivity2.mainActivity(context)?.apply {
                            paymentViewModel.linkBriraZoCanceled()
                            paymentViewModel.showErrorDialog(context, supportFragmentManager)
                        }
                    }
                    else -> {
                        // any other status is treated as a failure
                        MainActivity2.mainActivity(context)?.paymentViewModel?.linkBriraZoCanceled()
                    }
                }
            }
        }

        if (uri.pathSegments.getOrNull(0) != "brirazo" && uri.pathSegments.getOrNull(1) != "brirazo") {
            return
        }
        // "permissions" may be the second or third segment depending on the path prefix
        if (uri.pathSegments.getOrNull(1) != "permissions" && uri.pathSegments.getOrNull(2) != "permissions") {
            return
        }
        // The dialog needs a FragmentActivity; from any other context the fragment manager is
        // null, the click is still tracked, and no dialog shows.
        val supportFragmentManager = try {
            (context as FragmentActivity).supportFragmentManager
        } catch (e: ClassCastException) {
            Timber.d("##Can't get fragment manager from here")
            null
        }
        getAnalytics().trackBriraZoClick("ACTION_WIDGET_BRIRAZO|not linked")

        // Two permission rows, email view and notifications, each with a remote-string text and a
        // fixed icon.
        val permissionDataList = arrayListOf<PermissionData>()
        permissionDataList.add(
            PermissionData(
                context.getRemoteString(R.string.wallet_permission_brirazo_text_view_email),
                IconData(null, "https://static.example/design/icons/system/view_profile.png")
            )
        )
        permissionDataList.add(
            PermissionData(
                context.getRemoteString(R.string.wallet_permission_brirazo_text_send_notifications),
                IconData(null, "https://static.example/design/icons/system/allow_notification.png")
            )
        )
        // Visible texts come through getRemoteString. Of the four clickable security strings, the
        // first opens the terms page through openWebPage with the PWA culture code and the other
        // three open WebViewActivity directly.
        val permissionPage = PermissionPage(
            logo = IconData(
                null,
                "https://static.example/design/icons/system/brirazo_blue.png",
                40,
                130
            ),
            permissionText = context.getRemoteString(R.string.wallet_permission_brirazo_text_title),
            securityText = context.getRemoteString(R.string.wallet_permission_brirazo_text_security),
            securityIcon = IconData(null, "https://static.example/design/icons/system/security.png"),
            positiveButtonText = context.getRemoteString(R.string.wallet_permission_brirazo_button_allow),
            negativeButtonText = context.getRemoteString(R.string.wallet_permission_brirazo_button_deny),
            permissionList = PermissionDataList(permissionDataList),
            securityClickableStrings = listOf(
                ClickableString(
                    clickableValue = context.getRemoteString(R.string.wallet_permission_brirazo_text_security_terms),
                    colorRes = R.color.purple,
                    onClick = {
                        openWebPage(context, TermsConditionsUtil.getTermsAndConditionsUrl(AppUtils.getCultureCodeForPWA(preferenceHelper)), context.getString(R.string.brirazo_tnc))
                    }
                ),
                ClickableString(
                    clickableValue = context.getRemoteString(R.string.brirazo_terms_and_condition),
                    colorRes = R.color.purple,
                    onClick = {
                        WebViewActivity.open(context, context.getRemoteString(R.string.brirazo_url_terms_and_condition), context.getString(R.string.brirazo_terms_and_condition))
                    }
                ),
                ClickableString(
                    clickableValue = context.getRemoteString(R.string.brirazo_terms_of_use),
                    colorRes = R.color.purple,
                    onClick = {
                        WebViewActivity.open(context, context.getRemoteString(R.string.brirazo_url_terms_of_use), context.getString(R.string.brirazo_terms_of_use))
                    }
                ),
                ClickableString(
                    clickableValue = context.getRemoteString(R.string.brirazo_privacy_statement),
                    colorRes = R.color.purple,
                    onClick = {
                        WebViewActivity.open(context, context.getRemoteString(R.string.brirazo_url_privacy_statement), context.getString(R.string.brirazo_privacy_statement))
                    }
                )
            )
        )

        supportFragmentManager?.let {
            val dialog = PermissionPageView.Dialog()
            // The dialog is dismissed on either answer, and only Allow starts the link request
            // with the original Uri and an empty completion callback.
            dialog.show(it, permissionPage) { _, allowed ->
                dialog.dismiss()
                if (allowed) {
                    MainActivity2.mainActivity(context)?.paymentViewModel?.requestBriraZoLink(uri) {}
                }
            }
        }
    }

    /**
     * Builds the feedback request from query parameters, each defaulting to empty. metadata is
     * split on the two-character text backslash-n rather than a newline, and each piece on colons:
     * the first part is the key and the last part the value, so k:a:b maps k to b and a piece
     * without a colon maps to itself. Pieces with a blank key are dropped, a repeated key keeps
     * its last value, and no metadata gives {}.
     */
    fun openInAppFeedback(context: Context, uri: Uri?) {
        val uriMetadata = uri?.getQueryParameter("metadata").orEmpty()
        val metadata = if (uriMetadata.isNotBlank()) JSONObject().apply {
            uriMetadata
                .split("\\n")
                .forEach { keyValue ->
                    if (keyValue.isNotBlank()) {
                        val keyValuePair = keyValue.split(":")
                        if (!keyValuePair.firstOrNull().isNullOrBlank()) {
                            this.put(keyValuePair.first(), keyValuePair.last())
                        }
                    }
                }
        }.toString() else "{}"
        val request = InAppFeedbackWidget(
            gsheetName = uri?.getQueryParameter("gsheetName").orEmpty(),
            screenName = uri?.getQueryParameter("screenName").orEmpty(),
            product = uri?.getQueryParameter("product").orEmpty(),
            spacesKey = uri?.getQueryParameter("spacesKey").orEmpty(),
            spacesToken = uri?.getQueryParameter("spacesToken").orEmpty(),
            additionalinfo = metadata
        )

        // A React Native application context has no activity of its own, so its current activity,
        // when there is one, is used to find the main activity.
        when (context) {
            is ReactApplicationContext -> {
                context.currentActivity?.let {
                    mainActivity(it)?.showInAppDialog(request)
                }
            }
            else -> {
                MainActivity2.mainActivity(context)?.showInAppDialog(request)
            }
        }

    }

    /**
     * Without a screenshot, the given url opens the React Native feedback page. With one, a
     * feedback/internal link is rebuilt from the request fields plus the screenshot, and neither
     * url nor additionalinfo is carried into it.
     */
    fun openFeedbackScreen(
        context: Context,
        url: String?,
        request: InAppFeedbackWidget,
        screenshotBase64: String?
    ) {
        val feedbackUrl = if (screenshotBase64 == null) {
            url.orEmpty()
        } else {
            Uri.Builder().apply {
                scheme("airasia")
                authority("feedback")
                appendPath("internal")
                appendQueryParameter("gsheetName", request.gsheetName)
                appendQueryParameter("screenName", request.screenName)
                appendQueryParameter("product", request.product)
                appendQueryParameter("spacesKey", request.spacesKey)
                appendQueryParameter("spacesToken", request.spacesToken)
                appendQueryParameter("screenshot", screenshotBase64)
            }.build().toString()
        }

        RnHelper.goToReactNativePage(context, "feedback", feedbackUrl)
    }

    /**
     * Reads fixed positions of a long PWA select path, so callers must pass at least 14 segments.
     * The positions are 3 origin, 4 destination, 5 departure date, 6 outbound value, 7 to 9 adult,
     * child and infant counts, 11 return date and 13 cabin class.
     */
    private fun redirectToPwaFlights(context: Context, flightData: List<String>) {
        val language = flightData[6]
        val locale = AppUtils.getCultureCodeForPWA(KoinJavaComponent.get(IPreferenceHelper::class.java))
        val orgCode = flightData[3]
        val destCode = flightData[4]
        val depDate = flightData[5]
        // N at position 6, in any case, means one-way with an empty outbound value, and anything
        // else means round trip; N at position 11 gives an empty return value. The three counts
        // use toInt and throw on non-numeric segments.
        val tripType = if (!language.equals("N", ignoreCase = true)) "roundtrip" else "oneway"
        val outboundVal = if (language.equals("N", ignoreCase = true)) "" else language
        val adultCount = flightData[7].toInt()
        val childCount = flightData[8].toInt()
        val infantCount = flightData[9].toInt()
        val currencyVal = preferenceHelper.userCurrency
        val cabinClass = flightData[13]
        val returnDate = flightData[11]
        val inBoundVal = if (returnDate.equals("N", ignoreCase = true)) "" else returnDate
        val gtmValues =
            GTMUtil.getMobileDetailsForGTMTrackingInBookingAndMMBPaymentWeb(preferenceHelper.sharedPreference)
        // Signed-in users add their refresh token and user id to the request parameters; guests
        // send empty strings in both places.
        val keyVals = if (SsoManager.isLoggedIn()) {
            PWADeepLinkParamModel(
                currencyVal, SsoManager.getRefreshToken(), SsoManager.getUserId(),
                gtmValues
            )
        } else {
            PWADeepLinkParamModel(
                currencyVal, "", "", gtmValues
            )
        }
        val flightRequestModel =
            PWADeepLinkRequestModel(
                locale, orgCode, destCode, depDate, outboundVal, adultCount, childCount,
                infantCount, 0, currencyVal, tripType, cabinClass, inBoundVal, keyVals
            )
        listener?.onShowLoading()
        // Loading shows until the callback returns; its third value is then opened as the page URL
        // with a single-space title.
        pwaDeepLinkViewModel.connGetPWADeepLinkURL(
            SecretsHolder.pwaKey,
            flightRequestModel
        ) { _, _, deepLinkUrl ->
            listener?.onHideLoading()
            openWebPage(context, deepLinkUrl as String?, " ")
        }
    }

    /**
     * Alias with no source screen; every web page this class opens ends in openInAppBrowser.
     */
    internal fun openWebPage(context: Context, url: String?, title: String?) {
        openInAppBrowser(context, url, title, "")
    }

    /**
     * Opens the React Native travel mall when shopEnabled is true; otherwise external domains go
     * out through ACTION_VIEW and the rest open in the in-app browser.
     */
    fun redirectToShopWidget(context: Context, url: String, title: String) {
        if (shopEnabled()) {
            redirectToTravelmall(context, url)
        } else {
            if (isExternalLinkDomain(url)) {
                context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
            } else {
                openInAppBrowser(context, url, if (title.isSet()) title else " ", "")
            }
        }
    }

    /**
     * The same external-or-browser split as the shop fallback, always with a single-space title.
     */
    fun redirectToFoodWidget(context: Context, url: String) {
        if (isExternalLinkDomain(url)) {
            context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } else {
            openInAppBrowser(context, url, " ", "")
        }
    }

    /** The booking's manage page of the React Native screens, by its record locator and last name. */
    fun redirectToMmbRN(context: Context, item: JourneySegments) {
        RnHelper.goToReactNativePage(context, "mmb", pnr = item.recordLocator, lastName = item.lastName)
    }

    fun redirectToNaluri(context: Context, url: String?, title: String) {
        openInAppBrowser(context, url, if (title.isSet()) title else " ", "")
    }

    fun redirectToNaluriRN(context: Context, url: String?) {
        RnHelper.goToReactNativePage(context, "naluri", url)
    }

    fun redirectToUniversalSearch(context: Context) {
        MainActivity2.mainActivity(context)?.apply {
            navController?.navigate(
                MainFragmentDirections.actionGlobalToUniversalSearch()
            )
        }
    }

    /**
     * comingFrom is passed through as the navigation argument; the deep-link branches pass
     * Deeplink. When faces is disabled for this context, only an error is logged.
     */
    fun redirectToFaces(context: Context, comingFrom: String) {
        if (checkInViewModel.facesEnabled(context)) {
            MainActivity2.mainActivity(context)?.navController?.safeNavigate(
                MainFragmentDirections.actionGlobalToFacesMainActivity(comingFrom)
            )
        } else {
            Timber.e("DeepLinkRouter :: faces is disabled")
        }
    }

    fun redirectToTravelGuide(context: Context, url: String?) {
        RnHelper.goToReactNativePage(context, "travelGuide", url)
    }

    fun openPrivacyPage(context: Context) {
        mainActivity(context)?.openPrivacyPage()
    }

    /**
     * The flag picks the React Native guide; without it, only a URL passing isValidUrl opens, in
     * the browser with an empty title, and anything else is dropped. The log line runs in every
     * case.
     */
    private fun openAseanTravelGuide(context: Context, url: String) {
        if (CoreManager.isFlagEnabled("enable_rn_asean")) {
            RnHelper.goToReactNativePage(context, "travelGuide", url)
        } else {
            if (url.isValidUrl()) {
                openInAppBrowser(context, url, "", "")
            }
        }
        Timber.d("Opening ASEAN Travel Guide -> $url")
    }

    fun redirectToBeautyWidget(context: Context, url: String, title: String) {
        if (isExternalLinkDomain(url)) {
            context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
        } else {
            openInAppBrowser(context, url, if (title.isSet()) title else " ", "")
        }
    }

    fun redirectToRNSocialProfileScreen(context: Context, url: String) {
        RnHelper.goToReactNativePage(context, "socialProfile", url)
    }

    /**
     * The title falls back to the flight-status string, and flowId may be null. The JWT is fetched
     * in a GlobalScope coroutine, and the bot opens back on the main dispatcher, so the screen
     * appears only after the token call returns.
     */
    private fun openGenAiBot(context: Context, uri: Uri) {
        val title = uri.getQueryParameter("title") ?: context.getString(R.string.postbooking_upcoming_item_text_flight_status)
        val flowType = uri.getQueryParameter("flowId")

        GlobalScope.launchSafe {
            val token = jwtTokenRepository.getJwtToken()
            withContext(Dispatchers.Main) {
                mainActivity(context)?.openGenAIBot(flowType, title, token)
            }
        }
    }

    /**
     * Signed-out users get nothing from this call.
     */
    fun redirectToPointHistory(context: Context) {
        if (SsoManager.isLoggedIn()) {
            MainActivity2.mainActivity(context)?.apply {
                navController?.safeNavigate(
                    NavGraphDirections.actionGlobalToPointHistory()
                )
            }
        }
    }

    fun openMovetix(context: Context, url: String) {
        if (CoreManager.isFlagEnabled("android_enable_rn_movetix", -1L)) {
            RnHelper.goToReactNativePage(context, "movetix", url)
            Timber.d("Opening Movetix -> $url")
        }
    }

    /**
     * Requests a review flow and launches it only when the request succeeds and the context is an
     * Activity; any other context, or a failed request, shows nothing and reports nothing back.
     */
    private fun requestAppReview(context: Context) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                (context as? Activity)?.let { manager.launchReviewFlow(it, task.result) }
            }
        }
    }

    /**
     * Runs only with the unlimited-deals flag on and a main activity present. Users without an
     * unlimited pass, when the web-flow flag is on, get the link in a web view with isMobile=true
     * set or replaced. Everyone else gets the native pass screen with fromDeeplink and passId.
     */
    fun redirectToSuperPlus(
        context: Context,
        fromDeeplink: Boolean = false,
        passId: String = "",
        url: String?,
        title: String? = "Travel Pass"
    ) {
        val fromRedeems = CoreManager.isFlagEnabled("android_enable_unlimited_deals")
        if (fromRedeems) {
            Timber.d("DeepLinkRouter :: Open superPlus from deeplink")

            if (MainActivity2.mainActivity(context) != null) {
                var previouslyBoughtUnlimitedPass = false
                MainActivity2.mainActivity(context)?.apply {
                    // The pass state is read from the LiveData's current value, so a null view
                    // model, or a value not yet loaded, counts as no pass.
                    previouslyBoughtUnlimitedPass =
                        telteZoViewModel?.getUserHasUnlimitedPass()?.value == true
                }
                if (!previouslyBoughtUnlimitedPass && CoreManager.isFlagEnabled(
                        "enable_superplus_web_flow"
                    )
                ) {
                    val webFlowUrl = Uri.parse(url)?.replaceOrAddUriParameter(
                        "isMobile",
                        "true",
                        true
                    ).toString()
                    MainActivity2.mainActivity(context)?.navController?.safeNavigate(
                        NavGraphDirections.actionToWebViewFragment(
                            webFlowUrl,
                            "Travel Pass"
                        )
                    )
                } else {
                    MainActivity2.mainActivity(context)?.navController?.safeNavigate(
                        NavGraphDirections.actionGlobalToTelteZo(
                            fromDeeplink,
                            passId
                        )
                    )
                }
            }
        } else {
            Timber.e("DeepLinkRouter :: unlimited deals is disabled")
        }
    }

    fun getAnalytics() = analyticsWrapper

    /**
     * Empty channel URLs are ignored; otherwise the chat opens as a private channel.
     */
    fun openPrivateGroupByChannelUrl(
        context: Context,
        channelUrl: String
    ) {
        if (channelUrl.isNotEmpty()) {
            mainActivity(context)?.apply {
                openChatFragment(
                    channelUrl = channelUrl,
                    isOpenPrivateChannel = true
                )
            }
        }
    }

    fun openChatByChannelUrl(
        context: Context,
        channelUrl: String
    ) {
        if (channelUrl.isNotEmpty()) {
            mainActivity(context)?.apply {
                openChatFragment(
                    channelUrl = channelUrl
                )
            }
        }
    }

    fun openUniversalSearch(
        context: Context,
        url: String
    ) {
        Timber.d("Opening Search -> $url")
        RnHelper.goToReactNativePage(context, "universal_search", url)
    }

    fun openPurchases(context: Context, url: String) {
        Timber.d("Opening Purchases -> $url")
        RnHelper.goToReactNativePage(context, "purchases", url)
    }

    /**
     * Unwraps like the inappbrowser host: the url parameter plus linkType=Deeplink is routed
     * again, so its own host decides the screen.
     */
    private fun routeWrappedUrl(context: Context, uri: Uri, title: String) {
        uri.getQueryParameter("url")?.let {
            route(context, appendLinkTypeParameter(it), title)
        } ?: Timber.e("DeepLinkRouter :: URL is Null......")
    }

    /**
     * Needs the NPS flag and a non-null url; otherwise nothing opens.
     */
    private fun openNpsWidget(context: Context, url: String?) {
        if (CoreManager.isFlagEnabled("android_enable_nps_widget")) {
            url?.let {
                RnHelper.goToReactNativePage(context, "nps", it)
            }
        }
    }

    private fun openFlightSearchDeepLink(context: Context, redirectionUrl: String?) {
        Timber.d("redirectionUrl flight search Url---> $redirectionUrl")
        RnHelper.goToReactNativePage(
            context,
            "flight_deeplink",
            redirectionUrl
        )
    }

    /**
     * Needs both the galmero flag and a signed-in user; comicID and episodeID may be null.
     */
    private fun openGalmeRo(context: Context, uri: Uri) {
        if (CoreManager.isFlagEnabled("enable_galmero")) {
            if (SsoManager.isLoggedIn()) {
                MainActivity2.mainActivity(context)?.apply {
                    navController?.safeNavigate(
                        NavGraphDirections.actionGlobalNavGraphGalmero(
                            uri.getQueryParameter("comicID"),
                            uri.getQueryParameter("episodeID"),
                        )
                    )
                }
            }
        }
    }

    /**
     * Only for signed-in users; a v3 segment anywhere in the path picks the v3 screen, and the
     * whole link is passed on as its argument.
     */
    private fun openFeatureDiscovery(context: Context, uri: Uri) {
        if (SsoManager.isLoggedIn()) {
            if(uri.pathSegments.contains("v3")){
                MainActivity2.mainActivity(context)?.navController?.navigate(
                    MainFragmentDirections.actionGlobalToFeatureDiscoveryV3(
                        uri.toString()
                    )
                )
            }else{
                MainActivity2.mainActivity(context)?.navController?.navigate(
                    MainFragmentDirections.actionGlobalToFeatureDiscovery(
                        uri.toString()
                    )
                )
            }

        }
    }

    /**
     * Copies every query parameter onto the customer-support base URL and opens it in the in-app
     * browser under the chat title.
     */
    private fun openGuestOrLinkedFallback(context: Context, url: String) {
        val uri = url.toUri()
        val supportParams = uri.queryParameterNames.associateWith { key ->
            uri.getQueryParameter(key) ?: ""
        }

        val mbb = Uri.parse(ChatDeeplinkConstants.AA_CUSTOMER_SUPPORT_BASE_URL).buildUpon().apply {
            for ((key, value) in supportParams) {
                if (key == "encrypted_data") {
                    // Other values go through getQueryParameter, which decodes them;
                    // encrypted_data is cut from the raw link text up to the next ampersand, so a
                    // value like ab+cd stays ab+cd instead of becoming ab cd. Only the first
                    // encrypted_data= in the text is used.
                    val targetVal = url.substringAfter("$key=").substringBefore("&")
                    appendQueryParameter(key, targetVal)
                } else {
                    appendQueryParameter(key, value)
                }
            }
        }.build().toString()

        openInAppBrowser(
            context,
            mbb,
            context.getString(R.string.drawer_chat_with_bo),
            ""
        )
    }

    fun openManageOTAPage(context: Context, url: String?) {
        Timber.d("redirectionUrl manage ota Url---> $url")
        RnHelper.goToReactNativePage(
            context,
            "flight_deeplink",
            url
        )
    }

    /**
     * True only with the travel-mall flag on and either the stored country code or ALL in the
     * remote list; a missing list means false.
     */
    fun shopEnabled(): Boolean {
        val countryCode = preferenceHelper.countryCode
        val enabled = CoreManager.isFlagEnabled("android_enable_rn_travelmall")
        val countries = CoreManager.getJsonArray("shop_rn_supported_countries").asList<String>() ?: arrayListOf()
        return enabled && (countries.contains(countryCode) || countries.contains("ALL"))
    }

    fun openAccounts(context: Context, uri: Uri?) {
        val target = uri?.toString()?.takeIf { it.contains("favourites") }
            ?: uri?.pathSegments?.firstOrNull()

        // Without a bottom-nav controller the main graph's new-account screen is used; otherwise
        // the account tab of the bottom navigation.
        if (MainActivity2.mainActivity(context)?.bottomNavController == null) {
            MainActivity2.mainActivity(context)?.apply {
                navController?.safeNavigate(
                    MainFragmentDirections.actionGlobalToNewAccountFragment(target)
                )
            }
        } else {
            MainActivity2.mainActivity(context)?.apply {
                bottomNavController?.safeNavigate(
                    NavGraphMoveDirections.actionGlobalNavBottomNewAccountMenu(target)
                )
            }
        }
    }

    /**
     * Drops only the listener; the handler stays, so a delayed navigation that was already posted
     * can still run.
     */
    fun onDestroy() {
        listener = null
    }

    /**
     * Call before routing. The default Handler is bound to the main looper, and returning this
     * allows chaining right after construction.
     */
    fun setUpRouter(
        dListener: DeepLinkRouterListener? = null,
        handler: Handler = Handler(Looper.getMainLooper())
    ): DeepLinkRouter {
        listener = dListener
        this.handler = handler
        return this
    }

    /**
     * Rebuilds the query without key, keeping each other name once at its first value; removing b
     * from ?a=1&b=2&a=3 gives ?a=1.
     */
    fun removeUriParameter(url: String, key: String): Uri? {
        val uri = Uri.parse(url)
        val queryParameterNames = uri.queryParameterNames
        val builder = uri.buildUpon().clearQuery()
        for (name in queryParameterNames) {
            if (name != key) {
                builder.appendQueryParameter(name, uri.getQueryParameter(name))
            }
        }
        return builder.build()
    }

    /**
     * Navigates within the bottom tabs. With the v3 chat flag on, the messages action is rebuilt
     * as the v3 chat action carrying the same six string arguments.
     */
    fun safeNavigationFromMainFragment(
        context: Context, directions: NavDirections,
    ) {
        var d = directions

        if (MessagesTabViewModel.isMainChatPageV3Enabled()
            && directions.actionId == R.id.action_global_nav_bottom_messages_send_bird) {
            val argsFromSendbird = directions.arguments
            d = NavGraphMoveDirections.actionGlobalNavBottomMainChatV3(
                tabIndex = argsFromSendbird.getString("tabIndex"),
                channelId = argsFromSendbird.getString("channelId"),
                comingFrom = argsFromSendbird.getString("comingFrom"),
                additionalView = argsFromSendbird.getString("additionalView"),
                gameName = argsFromSendbird.getString("gameName"),
                gameId = argsFromSendbird.getString("gameId")
            )
        }

        // When the bottom tabs are not on screen, the main fragment opens first and the tab
        // navigation is posted 250 ms later; the delayed step looks up bottomNavController again
        // and does nothing if it is still null. Without a handler from setUpRouter, the second
        // step never runs.
        if (MainActivity2.mainActivity(context)?.bottomNavController == null) {
            MainActivity2.mainActivity(context)?.apply {
                navController?.navigate(
                    MainFragmentDirections.actionGlobalMainFragment()
                )
            }
            handler?.postDelayed({
                MainActivity2.mainActivity(context)?.apply {
                    bottomNavController?.safeNavigate(d)
                }
            }, 250)
        } else {
            val navBottomController = MainActivity2.mainActivity(context)?.bottomNavController
            // Pops up to the current tab destination, inclusive unless it is the graph's start
            // destination, with state saved. From the home start screen, home stays below the new
            // tab; from the orders tab, orders is removed. With no current destination, nothing
            // navigates.
            navBottomController?.currentDestination?.id?.let { id ->
                val optionsBuilder = NavOptions.Builder().setPopUpTo(
                    id,
                    id != navBottomController.graph.startDestinationId, true
                ).build()
                navBottomController.safeNavigate(
                    d,
                    optionsBuilder
                )
            }
        }
    }

    /**
     * A guest first segment is rebuilt as an https link on the guest host, with check-in/ before
     * the original path and the query kept. A guest segment elsewhere opens the link unchanged,
     * addons opens it with the title, and anything else goes to the native check-in screen.
     */
    private fun handleCheckInLink(context: Context, uri: Uri, url: String, title: String) {
        when (uri.pathSegments.firstOrNull()) {
            "guest" -> openInAppBrowser(
                context,
                uri.buildUpon()
                    .scheme("https")
                    .authority(URL_GUEST_HOST)
                    .path("check-in/${uri.path}").build().toString(),
                " ", ""
            )
            else -> when {
                uri.pathSegments.contains("guest") -> {
                    openInAppBrowser(
                        context,
                        url,
                        " ", ""
                    )
                }
                uri.pathSegments.contains("addons") -> openInAppBrowser(
                    context,
                    url,
                    title, ""
                )
                else -> redirectToCheckIn(context, uri)
            }
        }
    }

    fun openPublicSocialProfile(context: Context, receiverId: String, receiverName: String) {
        mainActivity(context)?.apply {
            openPublicSocialProfile(
                receiverId,
                receiverName
            )
        }
    }

    /**
     * With the feature off, only the game list opens. With it on, the game hub opens first. A
     * non-blank game id then either shows the consent page, for the consent-gated game when the
     * stored consent id differs from it, or starts that game on top of the hub.
     */
    fun redirectToObreLia(context: Context, gameId: String?) {
        if (GamesUtils.isObreLiaEnabled()) {
            mainActivity(context)?.apply {
                openObreLia()
            }
            gameId?.let {
                if (it.isNotBlank()) {
                    // The consent id is built from the stored loyalty value and the stored studio
                    // consent preference.
                    val consentId = getTodakConsentId(cachedPreferenceHelper.userLoyalty.toString(), cachedPreferenceHelper.todakStudioConsent)
                    if (GamesUtils.isPoliceSentriGameConsentEnabled() &&
                        it == GamesUtils.policeSentriGameId &&
                        consentId != it) {
                        mainActivity(context)?.apply {
                            openGameConsentPage(it)
                        }
                    } else {
                        GamesActivity.startActivity("", "", it, 1, context)
                    }
                }
            }
        } else {
            mainActivity(context)?.apply {
                openGameList()
            }
        }
    }

    /**
     * Uses the main activity's bottom controller, else the fallback; with neither, nothing
     * happens. From the start destination the home-to-check-in action is used; elsewhere the
     * global action pops the current screen inclusively. Names come from firstName, then fName,
     * and the journey index from selectedJourneyIdx, then journeyIndex, else 0;
     * selectedJourneyIdx=x&journeyIndex=2 gives 2. fromAutoCheckin is true only for the
     * autocheckin host, in any case.
     */
    fun redirectToCheckIn(context: Context, uri: Uri? = null, fallbackNavController: NavController? = null) {
        val bottomNavMain = MainActivity2.mainActivity(context)?.bottomNavController
            ?: fallbackNavController
        if (bottomNavMain?.currentDestination?.id == bottomNavMain?.graph?.startDestinationId) {
            bottomNavMain?.safeNavigate(
                NavGraphMoveDirections.actionNavBottomHomeToNavBottomCheckInV2(
                    firstName = uri?.getQueryParameter("firstName") ?: uri?.getQueryParameter("fName"),
                    lastName = uri?.getQueryParameter("lastName"),
                    pnr = uri?.getQueryParameter("pnr"),
                    fromAccount = false,
                    selectedJourneyIdx = uri?.getQueryParameter("selectedJourneyIdx")?.toIntOrNull()
                        ?: uri?.getQueryParameter("journeyIndex")?.toIntOrNull() ?: 0,
                    emailOfActor = uri?.getQueryParameter("emailOfActor"),
                    fromAutoCheckin = uri?.host.equals(
                        "autocheckin",
                        true
                    )
                )
            )
        } else {
            bottomNavMain?.currentDestination?.id?.let {
                bottomNavMain.safeNavigate(
                    NavGraphMoveDirections.actionGlobalNavBottomCheckInV2(
                        firstName = uri?.getQueryParameter("firstName") ?: uri?.getQueryParameter("fName"),
                        lastName = uri?.getQueryParameter("lastName"),
                        pnr = uri?.getQueryParameter("pnr"),
                        fromAccount = false,
                        selectedJourneyIdx = uri?.getQueryParameter("selectedJourneyIdx")?.toIntOrNull()
                            ?: uri?.getQueryParameter("journeyIndex")?.toIntOrNull() ?: 0,
                        fromAutoCheckin = uri?.host.equals(
                            "autocheckin",
                            true
                        ),
                        emailOfActor = uri?.getQueryParameter("emailOfActor")
                    ), NavOptions.Builder().setPopUpTo(it, true).build()
                )
            }
        }
    }

    fun openChatInterstitial(
        context: Context,
        receiverId: String,
        receiverName: String
    ) {
        mainActivity(context)?.apply {
            openChatInterstitialFragment(
                receiverId,
                receiverName
            )
        }
    }

    /**
     * A passes segment anywhere in the path marks the call as coming from a deep link, with the id
     * parameter as the pass id; otherwise the defaults apply.
     */
    private fun handleSuperPlusLink(context: Context, uri: Uri, title: String) {
        if (uri.pathSegments.contains("passes")) {
            redirectToSuperPlus(
                context,
                fromDeeplink = true,
                passId = uri.getQueryParameter("id") ?: "",
                url = uri.toString(),
                title = title
            )
        } else redirectToSuperPlus(
            context,
            url = uri.toString(),
            title = title
        )
    }

    /**
     * Signed in: only screen=briraZoWallet opens the wallet, and any other screen, or none, shows
     * the shortcut-disabled message. Signed out: the wallet link is stored in the main activity's
     * intent as login_redirect, and the sign-in flow opens rather than sign-up.
     */
    fun redirectToWallet(context: Context, uri: Uri?) {
        if (SsoManager.isLoggedIn()) {
            val screenParam = uri?.getQueryParameter("screen")
            if (screenParam != null && screenParam == "briraZoWallet") {
                WalletActivity.open(context, screenParam)
            } else {
                context.showErrorMessage(R.string.wallet_shortcut_disable_msg)
            }
        } else {
            MainActivity2.mainActivity(context)?.let {
                it.intent.putExtra("login_redirect", "airasia://wallet")
                it.navController?.navigate(
                    MainFragmentDirections.actionMainFragmentToNavGraphSso(startDestinationSignUp = false)
                )
            }
        }
    }

    /** The wallet's pocket, as the "aapocket" link with the BriraZo wallet screen opens it. */
    fun redirectToPocket(context: Context?) {
        // A null context does nothing.
        context?.let { redirectToWallet(it, Uri.parse("airasia://aapocket?screen=briraZoWallet")) }
    }

    fun getAppsFlyerLiveData(): LiveData<Resource<Uri>> = appsFlyerLiveData

    /**
     * Each conversion callback posts its Uri as a success; postValue works from any thread, and
     * values posted before the main thread runs collapse to the latest one.
     */
    fun handleAppsFlyerLinks(activity: Activity) {
        appsFlyerManager.registerAppsFlyerConversionListener(activity) { uri, _ ->
            appsFlyerLiveData.postValue(Resource.success(uri))
        }
    }

    /**
     * Routes only when the Play services check passes and an intent is given; otherwise the link
     * is ignored.
     */
    fun handleFirebaseDynamicLinks(activity: Activity, intent: Intent?) {
        if (AppUtils.checkPlayServices() && intent != null) {
            tryRun {
                route(activity, intent.data)
            }
        }
    }

    /**
     * A null url opens nothing in either branch, yet the screen view is still tracked when the
     * terms were accepted.
     */
    fun handleGameSnacksRedirectionFromTnc(context: Context, url: String?) {
        if (cachedPreferenceHelper.gameSnacksTncAllowed) {
            // TnC already accepted; open the game snacks page directly
            url?.let {
                CoreWebViewFragment.webViewModulesBridge
                    ?.open(context, it, context.getString(R.string.mini_apps_game_snacks_toolbar), false)
            }
            analyticsWrapper.trackGameSnacksScreenView()
        } else {
            // TnC not accepted yet; open the mini apps page for the TnC first
            url?.let {
                MainActivity2.mainActivity(context)?.navController?.navigate(
                    MainFragmentDirections.actionMainFragmentToNavGraphMiniApps(it, 2)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Chooses the web-view action available at the main controller's current destination: the
     * bookings holder, the main fragment and the order bottom sheet each have their own, and any
     * other destination uses the global one. companyName reaches only the WebViewActivity
     * fallback, used when there is no main activity or controller. Null url and title become empty
     * strings.
     */
    private fun openInAppBrowser(
        context: Context, url: String?, title: String?, companyName: String?
    ) {
        val navDest = MainActivity2.mainActivity(context)?.navController?.currentDestination?.id
        when (navDest) {
            R.id.bookingsHolderFragmentAccount -> {
                MainActivity2.mainActivity(context)?.apply {
                    navController?.safeNavigate(
                        BookingsHolderFragmentAccountDirections.actionBookingsHolderFragmentAccountToWebViewFragment(
                            url.orEmpty(),
                            title.orEmpty()
                        )
                    )
                }
            }

            R.id.mainFragment -> {
                MainActivity2.mainActivity(context)?.apply {
                    navController?.safeNavigate(
                        MainFragmentDirections.actionMainFragmentToWebViewFragment(
                            url.orEmpty(),
                            title.orEmpty()
                        )
                    )
                }
            }

            R.id.orderActionBottomSheet -> {
                MainActivity2.mainActivity(context)?.apply {
                    navController?.safeNavigate(
                        MoreActionBottomSheetUpcomingOrderDirections.actionBottomSheetToMoreActionBottomSheetToWebViewFragment(
                            url.orEmpty(),
                            title.orEmpty(),
                        )
                    )
                }
            }

            else -> {
                val navController = MainActivity2.mainActivity(context)?.navController
                if (navController != null) {
                    navController.safeNavigate(
                        NavGraphDirections.actionToWebViewFragment(
                            url.orEmpty(),
                            title.orEmpty(),
                        )
                    )
                } else {
                    WebViewActivity.open(context, url.orEmpty(), title.orEmpty(), sourceScreen = companyName)
                }
            }
        }

    }

    /**
     * Three cases: with no bottom tabs, the orders screen opens on the main graph; on the start
     * tab, the home-to-orders action runs; on any other tab, the global orders action runs, whose
     * V2 form gets true. The KMP flag snapshot picks V2 or the older screen in each case.
     */
    private fun openOrders(context: Context) {
        val bottomNavController = MainActivity2.mainActivity(context)?.bottomNavController
        if (bottomNavController == null) {
            if (ordersKmpFlowEnabled) {
                MainActivity2.mainActivity(context)?.navController?.safeNavigate(
                    MainFragmentDirections.actionGlobalToMyOrdersV2()
                )
            } else {
                MainActivity2.mainActivity(context)?.navController?.safeNavigate(
                    MainFragmentDirections.actionGlobalToMyOrders()
                )
            }
        } else {
            if (bottomNavController.currentDestination?.id == bottomNavController.graph?.startDestinationId) {
                if (ordersKmpFlowEnabled) {
                    bottomNavController.safeNavigate(
                        NavGraphMoveDirections.actionNavBottomHomeToNavBottomMyOrdersV2()
                    )
                } else {
                    bottomNavController.safeNavigate(
                        NavGraphMoveDirections.actionNavBottomHomeToNavBottomMyOrders()
                    )
                }

            } else {
                if (ordersKmpFlowEnabled) {
                    bottomNavController.safeNavigate(
                        NavGraphMoveDirections.actionGlobalNavBottomMyOrdersV2(true)
                    )
                } else {
                    bottomNavController.safeNavigate(
                        NavGraphMoveDirections.actionGlobalNavBottomMyOrders()
                    )
                }

            }
        }
    }

    /**
     * A null order id does nothing. The order key is fetched in a GlobalScope coroutine, then the
     * lob name is used as the React Native page and the key as its url, on the main dispatcher.
     */
    fun openMMBDetail(context: Context, key: String?, lob: String) {
        key?.let { orderId ->
            GlobalScope.launchSafe {
                val orderKey = orderKeyRepository.getOrderKey(OrderKeyRequest(orderId)).orderKey
                withContext(Dispatchers.Main) {
                    RnHelper.goToReactNativePage(context, lob, orderKey)
                }
            }
        }
    }

    /**
     * Passes null as the url and the order id as the following argument of the React Native page
     * call.
     */
    fun openHotelDetails(context: Context, orderId: String?){
        RnHelper.goToReactNativePage(context, "hotel_booking_detail", null, orderId)
    }

    private fun getSettingsViewModel() = settingsViewModel

    val unusedInjectedDependency: Lazy<PhoenixClientManager> = inject()
}
