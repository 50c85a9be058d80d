/*
 * Runs the app's launch screen: onCreate starts performance metrics and a six-second watchdog.
 * onViewCreated waits for the splash view model to report readiness, reads push-notification
 * extras from the launching intent into a pending notification, and starts a Remote Config fetch.
 * Once readiness arrives and no forced update is required, finishSplash routes to the SSO graph,
 * onboarding or the main screen, then enforces the allowed locale and currency. The fields
 * openedFromPush, pendingNotification and the "is_login" preferences carry state from
 * onViewCreated into finishSplash, and the collector only starts after onViewCreated returns, so
 * parsing always finishes before routing reads it.
 */
package com.lannotix.ui.splash

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.holder.KeyHolder
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.launchSafe
import com.lannotix.featurediscovery.FeatureDiscoveryViewModel
import com.lannotix.mobile.R
import com.lannotix.mobile.SplashScreenViewModel
import com.lannotix.mobile.databinding.ActivitySplashBinding
import com.lannotix.model.NotificationModel
import com.lannotix.postbooking.checkin.CheckInAnalyticsManager
import com.lannotix.push.FcmPushClickedTracker
import com.lannotix.rn.ReactNativeViewModel
import com.lannotix.settings.SettingsViewModel
import com.lannotix.util.GlobalApplicationHelper
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * Displays the splash screen during the application launch.
 *
 * This fragment initializes performance metrics, reads push notification extras
 * and navigates onward once the splash is finished.
 */
class SplashFragment : BaseFragment<ActivitySplashBinding>() {
    companion object {
        const val NONE = 0
    }

    override
    val layoutId = R.layout.activity_splash

    /**
     * Activity-scoped, so the host activity and other fragments using activityViewModels share
     * this same instance and its shouldFinishSplash flow.
     */
    private val splashViewModel: SplashScreenViewModel by activityViewModels()

    val analyticsWrapper: AnalyticsWrapper by inject()

    /**
     * Flag name checked in finishSplash; when enabled, a non-debug build running on an emulator
     * continues instead of closing its task.
     */
    private val enableEmulatorFlag = "enable_emulator"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashViewModel.initializePerformanceMetrics()

        // Launched on GlobalScope, so the check still runs if the fragment is destroyed first;
        // this file never sets splashIsFinished, so the outcome depends on code elsewhere updating
        // that flag within 6000 ms.
        GlobalScope.launchSafe {
            delay(6000)
            if (!GlobalApplicationHelper.splashIsFinished) {
                // If splash screen is still not finished: Log the failure
                CrashlyticsHolder.sendLog("SplashScreen FAILED to complete within the specified duration.")
                CrashlyticsHolder.logException("SplashScreen FAILED to complete within the specified duration.")
            } else {
                // If splash screen is finished: Log the success
                CrashlyticsHolder.sendLog("SplashScreen COMPLETED within the specified duration.")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Skipped when the fragment has no activity.
        activity?.let { analyticsWrapper.handleNotificationPermissionWithMoengage(it) }

        // Both trackers receive the launching intent's data URI, which is null for a plain
        // launcher start or for a push that only carries extras.
        CheckInAnalyticsManager.trackAutoCheckinPushNotification(activity?.intent?.data)
        pushClickedTracker.trackPushNotificationClickedEvent(activity?.intent?.data)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Koin's inject is lazy, so declaring this below onCreateView is fine: it resolves on first
     * use inside onCreateView.
     */
    private val pushClickedTracker : FcmPushClickedTracker by inject()

    /**
     * Built in onViewCreated only for push launches with more than one extra; finishSplash
     * serializes it into the activity intent.
     */
    private var pendingNotification: NotificationModel? = null
    /**
     * Lazy and tied to requireActivity, so first access must happen while attached; holds the
     * debug switch, login flags, banner flag and locale used throughout this class.
     */
    private val preferences: SharedPreferences by lazy { requireActivity().getSharedPreferences("is_login", Context.MODE_PRIVATE) }

    private val settingsViewModel: SettingsViewModel by sharedViewModel()
    private val reactNativeViewModel: ReactNativeViewModel by inject()

    /**
     * Set true only when the intent has no data URI and an extra key equals google.message_id
     * ignoring case; cleared when a deeplink's nested link carries a page parameter, and after
     * finishSplash hands the notification off.
     */
    private var openedFromPush = false

    private val featureDiscoveryViewModel: FeatureDiscoveryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CrashlyticsHolder.sendLog("SplashFragment, shouldFinishSplash flow called")
        // Collection follows the view lifecycle: it starts at STARTED, after onViewCreated has
        // returned, and is cancelled on stop and restarted on the next start, so a re-emitted true
        // runs finishSplash again.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                splashViewModel.shouldFinishSplash.collect { shouldFinishSplash: Boolean ->
                    CrashlyticsHolder.sendLog("SplashFragment, shouldFinishSplash flow collecting and value:shouldFinishSplash $shouldFinishSplash ")
                    if (shouldFinishSplash) {
                        // Evaluates to null when there is no activity; only an explicit true keeps
                        // the splash on screen, so null and false both continue to lastSetup and
                        // finishSplash.
                        val shouldShowAppUpdateDialog = activity?.supportFragmentManager?.let {
                            CoreManager.handleLobAppUpdate(requireContext(), it, "app", "app").isForceUpdateRequired
                        }
                        CrashlyticsHolder.sendLog("SplashScreen shouldShowAppUpdateDialog before finishSplash? $shouldShowAppUpdateDialog")
                        if (shouldShowAppUpdateDialog != true) {
                            splashViewModel.lastSetup(
                                this@SplashFragment, preferences
                            )
                            finishSplash()
                        }
                    }
                }
            }
        }
        // Called after the collector is launched but before the collector can run, since
        // collection waits for the view to reach STARTED.
        splashViewModel.setup(
            this,
            settingsViewModel, reactNativeViewModel, featureDiscoveryViewModel
        )
        // Replaces this thread's StrictMode policy with one that flags nothing, so disk and
        // network work on the main thread is no longer reported.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        // The debug_newskies preference switches the shared KeyHolder.serverIp to the staging
        // address for everything that reads it afterwards.
        if (preferences.getBoolean("debug_newskies", false)) {
            KeyHolder.serverIp = KeyHolder.stagingIp
            Timber.d("Staging IP : %s", KeyHolder.serverIp)
        }

        val extras = activity?.intent?.extras

        if (extras != null) {
            Timber.d("has extra bundle test test from splash = $extras")
            Timber.d("PUSH TEXT DATA:  " + extras.get("textMsg"))
            Timber.d("PUSH size: " + extras.size())

            // Push detection is skipped entirely when the intent carries a data URI, even if
            // google.message_id is present.
            if (activity?.intent?.data == null) {
                for (key in extras.keySet()) {
                    if (key.equals("google.message_id", ignoreCase = true)) {
                        openedFromPush = true
                        break
                    }
                }
            }
            Timber.d("SPLASH from push: $openedFromPush")

            // Needs more than one extra, so an intent holding only google.message_id builds no
            // notification; google.message_id plus title (size 2) does.
            if (extras.size() > 1 && openedFromPush) {
                pendingNotification = NotificationModel(extras.getString("action"))
                pendingNotification!!.title = extras.getString("title")
                // Message prefers textMsg and falls back to message, which may also be null.
                if (extras.getString("textMsg") != null) pendingNotification!!.message =
                    extras.getString("textMsg")
                else pendingNotification!!.message = extras.getString("message")
                if (extras.getString("pnr") != null) pendingNotification!!.pnr =
                    extras.getString("pnr")
                // isReturn is read as an integer string; any other value becomes 0.
                if (extras.getString("isReturn") != null) pendingNotification!!.isUpsellReturn =
                    extras.getString("isReturn")?.toIntOrNull() ?: 0

                // Any channelId value, even an empty one, marks the notification as chat.
                if (extras.getString("channelId") != null) pendingNotification!!.notificationType =
                    "chat"

                if (extras.getString("url") != null) pendingNotification!!.webUrl =
                    extras.getString("url")
                if (extras.getString("title") != null) pendingNotification!!.webTitle =
                    extras.getString("title")
                // These promo and station fields are assigned without null checks, so they stay
                // null when the extra is absent.
                pendingNotification!!.promoStartDate = extras.getString("promoStartDate")
                pendingNotification!!.promoEndDate = extras.getString("promoEndDate")
                pendingNotification!!.promoCode = extras.getString("promoCode")
                pendingNotification!!.arrivalStation = extras.getString("arrivalStation")
                pendingNotification!!.departureStation = extras.getString("departureStation")
                if (extras.getString("liveDate") != null) pendingNotification!!.liveDate =
                    extras.getString("liveDate")

                val alertBox = extras.getString("alertBox")
                // True only when the string parses to 1: "1" or "01" give true, "2", "" or null
                // give false.
                pendingNotification!!.isAlertBox =
                    alertBox != null && alertBox.isNotEmpty() && Integer.parseInt(alertBox) == 1
                if (extras.getString("id") != null) pendingNotification!!.msg_id =
                    extras.getString("id")

                // Copies every extra into customData; Bundle.getString yields null for a
                // non-String value such as a Long, which is then stored through toString.
                val set = extras.keySet()
                if (set.isNotEmpty()) {
                    pendingNotification!!.customData = java.util.HashMap()
                    for (key in extras.keySet()) {
                        try {
                            pendingNotification!!.customData[key] = extras.getString(key) ?: extras[key]?.toString()
                        } catch (e: ClassCastException) {
                            pendingNotification!!.customData[key] = extras[key].toString()
                        }
                    }
                }

                // The deeplink is URL-decoded as UTF-8; a decode failure leaves uri empty and
                // skips the block, and a malformed URL leaves urlQuery null.
                if (extras.getString("deeplink") != null) {
                    val link = extras.getString("deeplink")

                    var uri: String? = ""
                    try {
                        uri = URLDecoder.decode(link, StandardCharsets.UTF_8.name())
                    } catch (_: UnsupportedEncodingException) {
                    } catch (_: IllegalArgumentException) {
                        uri = ""
                    }
                    if (!TextUtils.isEmpty(uri)) {
                        var urlQuery: Map<String, String>? = null
                        try {
                            urlQuery = splashViewModel.splitUrlQuery(URL(uri))
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        } catch (e: MalformedURLException) {
                            e.printStackTrace()
                        }

                        if (urlQuery != null) for (key in urlQuery.keys) {
                            if (key.equals("pnr", ignoreCase = true)) {
                                urlQuery[key]
                            }
                            if (key.equals("dep", ignoreCase = true)) {
                                urlQuery[key]
                            }
                            if (key.equals("fname", ignoreCase = true)) {
                                urlQuery[key]
                            }
                            // Only the "link" key changes state: its value is parsed as a URL, and
                            // a page parameter there clears openedFromPush, so finishSplash will
                            // not attach pendingNotification even though it was built.
                            if (key.equals("link", ignoreCase = true)) {
                                var inUrlQuery: Map<String, String>? = null
                                try {
                                    inUrlQuery = splashViewModel.splitUrlQuery(URL(urlQuery[key]))
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                } catch (e: MalformedURLException) {
                                    e.printStackTrace()
                                }
                                if (inUrlQuery!= null && inUrlQuery.containsKey("page")) {
                                    inUrlQuery["page"]
                                    openedFromPush = false
                                }
                            }
                        }
                    }
                }

                // The url extra feeds both webUrl above and bounceSnapURL here.
                if (extras.getString("bounce_id") != null) pendingNotification!!.bounceId =
                    extras.getString("bounce_id")
                if (extras.getString("lob") != null) pendingNotification!!.bounceLOBName =
                    extras.getString("lob")
                if (extras.getString("url") != null) pendingNotification!!.bounceSnapURL =
                    extras.getString("url")

                // The tracked label is "title | id" when id passes isSet, otherwise just the
                // title; e.g. title "Sale" with id "42" gives "Sale | 42". Nothing is tracked
                // without a set title.
                var id: String? = ""
                if (extras.containsKey("id")) id = extras.getString("id")
                if (pendingNotification!!.title.isSet()) {
                    analyticsWrapper.trackNotificationMsgOpen(
                        if (id.isSet()) pendingNotification!!.title + " | " + id else pendingNotification!!.title,
                        ""
                    )
                }
            }
        }

        // Registered with the activity so the listener is dropped when it stops; the empty
        // callback ignores the result, and this fragment reads no config values here.
        activity?.let {
            ConstantHolder.getFirebaseRemoteConfig().fetchAndActivate().addOnCompleteListener(it) {
            }
        }

        // Resets the banner-closed flag on every splash view creation.
        preferences.edit().putBoolean("is_banner_close", false).apply()
    }

    /**
     * Order matters: the emulator gate runs first, then login routing, then enforceRegionLocale;
     * any exception in the last two is logged to Crashlytics instead of crashing, leaving the
     * splash in place.
     */
    private fun finishSplash() {
        CrashlyticsHolder.sendLog("SplashScreen finishSplash called")
        // checkEmulator returning null counts as not an emulator because of the == true
        // comparison.
        if (!CoreManager.isDebug() && CoreConstantHelper.checkEmulator(context) == true && !CoreManager.isFlagEnabled(enableEmulatorFlag)) {
            Timber.d("Who ask you use emulator?")
            activity?.runOnUiThread { activity?.finishAndRemoveTask() }
        } else {
            try {
                // Logged-out users get the SSO graph inflated with a start destination chosen by
                // isSsoV4ClientEnabled, added to the current graph and reassigned, so the action's
                // target exists before navigate; nothing happens when context is null.
                if (!SsoManager.isLoggedIn()) {
                    CrashlyticsHolder.sendLog("SplashFragment, finishSplash user is not logged in ")
                    context?.let {
                        GlobalApplicationHelper.trackUserProperties(it, iPreferenceHelper)
                        val startDestination = findNavController().navInflater.inflate(R.navigation.nav_graph_sso)
                        startDestination.setStartDestination(if (GlobalApplicationHelper.isSsoV4ClientEnabled()) R.id.ssoFragment else R.id.loginFragment)
                        val navGraph = findNavController().graph
                        navGraph.addDestination(startDestination)
                        findNavController().graph = navGraph
                        findNavController()
                            .navigate(SplashFragmentDirections.actionSplashFragmentToNavGraphSso(true))
                    }
                } else {
                    // Effectively true when IS_LOGIN_V2 is false and either FIRST_LOGIN (default
                    // true) or the forceLogin config is set; e.g. a fresh install with no stored
                    // keys takes this branch, while IS_LOGIN_V2 = true always takes the else
                    // branch.
                    val firstLogin = preferences.getBoolean("FIRST_LOGIN", true)
                    val forceLogin = CoreManager.getBoolean("forceLogin")
                    if (!preferences.getBoolean("IS_LOGIN_V2", false) && (firstLogin || forceLogin || preferences.getBoolean("IS_LOGIN_V2", false))
                    ) {
                        CrashlyticsHolder.sendLog("SplashScreen: Not logged in or forced login required.")
                        if (GlobalApplicationHelper.onboardingEnabled) {
                            CrashlyticsHolder.sendLog("SplashScreen: Navigating to OnboardingFragment.")
                            findNavController()
                                .navigate(SplashFragmentDirections.actionSplashFragmentToOnboardingFragment())
                        } else {
                            CrashlyticsHolder.sendLog("SplashScreen: Navigating to MainFragment.")
                            findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToMainFragment())
                        }
                    } else {
                        Timber.d("finish splash from push: $openedFromPush")
                        CrashlyticsHolder.sendLog("SplashScreen: Determined finish splash from push: $openedFromPush")
                        // Both branches navigate to the same destinations; only this one forwards
                        // the push. Intent.getExtras returns a copy, so the modified bundle is
                        // written back with putExtras, and clearing openedFromPush stops a
                        // repeated finishSplash from attaching it again.
                        if (pendingNotification != null && openedFromPush) {
                            Timber.d("SPLASH finishSplash ADA NOTIF")
                            CrashlyticsHolder.sendLog("SplashScreen: Notification model present; handling push notification.")

                            val args = activity?.intent?.extras
                            args?.putSerializable("notification", pendingNotification)
                            args?.let { activity?.intent?.putExtras(it) }
                            openedFromPush = false
                        }
                        if (GlobalApplicationHelper.onboardingEnabled) {
                            CrashlyticsHolder.sendLog("SplashScreen: Navigating to OnboardingFragment.")
                            findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToOnboardingFragment())
                        } else {
                            CrashlyticsHolder.sendLog("SplashScreen: Navigating to MainFragment.")
                            findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToMainFragment())
                        }
                    }

                    Timber.d("run splash finished")
                    CrashlyticsHolder.sendLog("SplashScreen: finishSplash finished successfully.")
                    // Memory event tracking runs only for logged-in users.
                    splashViewModel.trackMemoryEvent()
                }
                // Runs for logged-in and logged-out users alike, after navigation has been
                // requested.
                enforceRegionLocale()
                CrashlyticsHolder.sendLog("SplashFragment, finishSplash complete.")
            } catch (e: Exception) {
                Timber.e("error on finishSplash()  %s", e.message)
                CrashlyticsHolder.logException("SplashScreen failed to finish with $e")
            }
        }
    }

    /**
     * Stores en-GB as the locale, applies it and recreates the activity; because the stored locale
     * is now en-GB, the check in enforceRegionLocale no longer matches on the next pass.
     */
    private fun forceEnglishLocale() {
        activity?.let { activity ->
            preferences.edit().let {
                it.putBoolean("locale_select", true).apply()
                it.putBoolean("locale_update", true).apply()
                it.putString("locale", "en-GB").apply()
                it.apply()
                CoreConstantHelper.changeLocale(activity, "en-GB")
                activity.recreate()
            }
        }
    }

    /**
     * Each feature flag guards one rule using a case-insensitive substring match: a stored locale
     * containing "km" or "ru" is reset to English, and a KHR or KZT currency is reset to MYR. For
     * example, locale "km-KH" with enable_cambodia_support off triggers forceEnglishLocale.
     */
    private fun enforceRegionLocale() {
        if (!CoreManager.isFlagEnabled("enable_cambodia_support")) {
            val currPrefLocale = preferences.getString("locale", "en-GB")
            if (currPrefLocale?.lowercase()?.contains("km") == true) {
                forceEnglishLocale()
            }

            // currency enforcement
            if (iPreferenceHelper.userCurrency.lowercase().contains("khr")) {
                iPreferenceHelper.userCurrency = "MYR"
            }
        }
        if (!CoreManager.isFlagEnabled("enable_russian_support")) {
            val currPrefLocale = preferences.getString("locale", "en-GB")
            if (currPrefLocale?.lowercase()?.contains("ru") == true) {
                forceEnglishLocale()
            }
        }
        if (!CoreManager.isFlagEnabled("enable_russian_currency")) {
            if (iPreferenceHelper.userCurrency.lowercase().contains("kzt")) {
                iPreferenceHelper.userCurrency = "MYR"
            }
        }
        // Unlike forceEnglishLocale, the RTL path changes the locale and recreates without writing
        // any preference.
        val config: Configuration = resources.configuration
        Timber.d("configuration: " + config.layoutDirection)
        // direction is RTL
        if (config.layoutDirection == 1) {
            activity?.let { CoreConstantHelper.changeLocale(it, "en-GB") }
            activity?.recreate()
        }
    }
    /**
     * Empty: the splash sets up no toolbar.
     */
    override fun setUpToolbar(toolbar: Toolbar?) {}

}
