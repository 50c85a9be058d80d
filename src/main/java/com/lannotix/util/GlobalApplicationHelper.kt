/*
 * Acts as the process-wide hub that application startup calls to wire feature modules together. It
 * holds mutable process flags (services availability, foreground state, splash completion,
 * onboarding) and lazily read configuration values, and it installs bridge implementations into
 * static fields of fragments, managers and React Native modules. Most setup methods only assign
 * one object to a static field, so each must run before the screen or module that reads that field
 * is used. User properties are gathered from preferences, package info and the SIM, kept in
 * userProperties, and, with the SSO client on, flattened into a string map for the chat client. A
 * language change clears cached tables, stores the new locale and restarts MainActivity2.
 */
package com.lannotix.util

import android.view.ViewGroup
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.ValueSupplier
import app.flags.FlagValueSupplier
import com.lannotix.CustomAdsManager
import com.lannotix.analytics.MoengageManager
import com.lannotix.core.AdCache
import com.lannotix.core.CoreAdsBridge
import com.lannotix.core.CoreAdsManager
import com.lannotix.core.model.NativeAdsBanner
import com.lannotix.mobile.R
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.findNavController
import coil.memory.MemoryCache
import com.lannotix.HuaweiCrashlyticsManager
import com.lannotix.chat.ui.fragment.CommunityListFragmentV2
import com.lannotix.postbooking.checkin.fragments.AddOnsDialogFragment
import com.lannotix.account.AccountHelper
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.NetCoreManger
import com.lannotix.analytics.SnowplowManger
import com.lannotix.analytics.UserProperties
import com.lannotix.chat.client.ChatClientDatabaseDriverFactory
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.ui.fragment.ChannelsFragment
import com.lannotix.chat.ui.fragment.ChannelsTabFragment
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.chat.ui.fragment.CommunitiesFragment
import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.chat.ui.fragment.GameConsentPageFragment
import com.lannotix.chat.ui.fragment.GameListFragment
import com.lannotix.chat.ui.fragment.GroupDetailFragment
import com.lannotix.chat.ui.fragment.MainChatFragment
import com.lannotix.chat.ui.fragment.MainChatFragmentV2
import com.lannotix.chat.ui.fragment.ObreLiaFragment
import com.lannotix.chat.ui.fragment.SingleChatFragment
import com.lannotix.cnh.client.CnhAppEventsObserver
import com.lannotix.core.CoreManager
import com.lannotix.core.converters.jsonObjectToMap
import com.lannotix.core.helper.ScreenshotDetector
import com.lannotix.core.model.SettingsModel
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.ui.fregments.DynamicInterstitialFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.GenericDialogUtils
import com.lannotix.core.utils.Logs
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.nullIfEmpty
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.tryRun
import com.lannotix.di.kmpModule
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.featurediscovery.FeatureDiscoveryFragment
import com.lannotix.featurediscovery.OnboardingFragment
import com.lannotix.fragment.ChildMenuFragmentDirections
import com.lannotix.inappfeedback.ui.InAppFeedbackConfirmationFragment
import com.lannotix.miniapps.ui.naluri.FragmentTermsAndCondition
import com.lannotix.mobile.GlobalApplication
import com.lannotix.mobile.LoginActivity
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.NavGraphMoveDirections
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.pages.ModalView
import com.lannotix.postbooking.boardingPass.boardingpass.BoardingPassFragmentV2
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2
import com.lannotix.postbooking.mmb.flights.repository.FlightBookingsRepository
import com.lannotix.postbooking.myorders.LandingPageFragment
import com.lannotix.rn.RnHelper
import com.lannotix.rn.modules.InAppFeedback
import com.lannotix.rn.modules.NativeAnalytics
import com.lannotix.rn.modules.NativeGMS
import com.lannotix.rn.modules.NativeLocation
import com.lannotix.sso.SSOViewModel
import com.lannotix.sso.account.delete.ui.SecurityConnectionsFragment
import com.lannotix.sso.account.view.AccountFragment
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.util.SSOHelper
import com.lannotix.universalsearch.ui.SearchResultFragment
import com.lannotix.universalsearch.ui.SearchSeeAllFragment
import com.lannotix.teltezo.TelteZoHelperClass
import com.lannotix.wallet.fragment.WalletBriraZoSettingFragment
import com.lannotix.wallet.fragment.WalletTopUpFragment
import com.scottyab.rootbeer.RootBeer
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.Http
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import org.koin.core.context.loadKoinModules
import org.koin.java.KoinJavaComponent.get
import timber.log.Timber

object GlobalApplicationHelper {
    /**
     * Guards onCreateMainProcess so the network observer is registered at most once per process.
     * It is set to true before registering, so a failing observe call inside tryRun is not retried
     * on a later call either.
     */
    private var networkObserverAttached = false
    /** Set by AppStartupTask once it registers the app events observer; it registers once per process. */
    var cnhObserverStarted = false
    /**
     * The property isGPSAvailable and the function isGPSAvailable() would both compile to a JVM
     * method named isGPSAvailable(); renaming the property getter to getGPSAvailableFlag lets both
     * exist side by side.
     */
    @get:JvmName("getGPSAvailableFlag")
    var isGPSAvailable = false

    /**
     * Reads the same backing field that isGooglePlayServicesAvailable writes through its setter,
     * so both names always agree.
     */
    fun isGPSAvailable(): Boolean = isGPSAvailable

    /**
     * Set by GlobalApplication.onCreate: Google services are checked first, and the Huawei flag is
     * set only when they are missing. It is the GPS (Google Play services) flag that the wallet reads.
     */
    @get:JvmName("getGooglePlayServicesAvailableFlag")
    var isGooglePlayServicesAvailable: Boolean
        get() = isGPSAvailable
        set(value) { isGPSAvailable = value }

    /**
     * Renamed for the same JVM name clash as isGPSAvailable: the property getter and
     * isHuaweiMobileServicesAvailable() would otherwise share one JVM signature.
     */
    @get:JvmName("getHuaweiMobileServicesAvailableFlag")
    var isHuaweiMobileServicesAvailable = false

    /**
     * Goes through the delegating property, so it returns the isGPSAvailable field.
     */
    fun isGooglePlayServicesAvailable(): Boolean = isGooglePlayServicesAvailable

    fun isHuaweiMobileServicesAvailable(): Boolean = isHuaweiMobileServicesAvailable

    /** Set once the splash has finished its setup; SplashFragment logs a failure 6 s in without it. */
    var splashIsFinished = false

    /** False while the app is in the background. */
    var appForground = true

    /** When the app went to the background; a long enough gap restarts the app. */
    var application_open_timestamp: Long? = null

    /**
     * Filled only by onCreate; reading it earlier throws UninitializedPropertyAccessException, and
     * restartApp depends on it.
     */
    lateinit var application: Application
    /**
     * A plain stored value: isRooted computes a fresh result on each call and does not write here.
     */
    var isDeviceRooted = false
    var phoneLocale = ""

    /**
     * Evaluated on first read and then cached for the life of the process, so later changes to the
     * underlying flag take effect only after a restart. The same holds for every by lazy value in
     * this object.
     */
    val ssoClientEnabled: Boolean by lazy { GlobalApplicationHelperSsoClientEnabled2() }
    val cnhAnalyticsEnabled: Boolean by lazy { CnhAnalyticsEnabledFlag() }

    /**
     * The configuration handed to the chat client builder in buildChatClient.
     */
    private val kmpConfig: Config by lazy { KmpConfigProvider() }
    val moveAppEnabled: Boolean by lazy { isMoveAppEnabled() }

    /**
     * Used by onboardingEnabled. Several other methods here fetch IPreferenceHelper from Koin on
     * each call instead of reading this field.
     */
    val preferenceHelper: IPreferenceHelper by lazy { PreferenceHelperProvider() }

    /**
     * Set once onboarding has been shown, so that it is not offered again in this session.
     * */
    var onboardingShown = false
    /**
     * A plain getter, so unlike the lazy flags it asks CoreManager again on every read.
     */
    val onboardingFlagEnabled: Boolean
        get() = CoreManager.isFlagEnabled("onboarding_enabled", -1)

    /**
     * All four conditions must hold. For example, once onboardingShown is set to true it stays
     * false for the rest of the session, even while the stored isOnboardingCompleted is still
     * false.
     */
    val onboardingEnabled: Boolean
        get() = moveAppEnabled && onboardingFlagEnabled && !preferenceHelper.isOnboardingCompleted && !onboardingShown

    /**
     * Re-evaluated on every read, like onboardingFlagEnabled.
     */
    val cnhShowNotificationEnabled: Boolean
        get() = CoreManager.isFlagEnabled("cnh_show_notification", 1)

    /** The orders of the KMP client (filters v6); read once per process. */
    val ordersKMPFlowEnabled: Boolean by lazy { FlagValueSupplier(4)() as Boolean }

    /** Microsoft Clarity's session recording (the remote flag enable_microsoft_clarity); read once per process. */
    val microsoftClarityEnabled: Boolean by lazy { ValueSupplier(29)() as Boolean }

    /** The home page's new product tiles (HomePageBridge.newProductTileEnabled). */
    fun getProductTilesRevampEnabled(): Boolean = CoreManager.isFlagEnabled("product_tiles_revamp_enabled")

    /** True while one of the app's activities is started (the process lifecycle). */
    fun isAppForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)


    /**
     * Stays null until the coroutine started by trackUserProperties finishes, so readers must
     * handle null.
     */
    var userProperties: UserProperties? = null

    /**
     * Starts as null; updateBigUnlinkStatus posts new values into it, and observers should use the
     * read-only briraZoUnlinkStatusLiveData below.
     */
    val briraZoUnlinkStatus = MutableLiveData<Boolean?>(null)
    val briraZoUnlinkStatusLiveData: LiveData<Boolean?>
        get() = briraZoUnlinkStatus
    /**
     * A single listener slot: assigning a new one replaces the previous one, and while it is null
     * onDownStreamData only logs the data.
     */
    var downStreamListener: ((map: Map<String, String>) -> Unit)? = null


    @JvmStatic
    fun onCreate(application: Application) {
        // Stores the application that restartApp later uses as the context for starting
        // MainActivity2.
        this.application = application
    }

    /** Passkeys need the platform's credential manager (Android 9 and later) with Google Play services. */
    val isPasskeySupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isGooglePlayServicesAvailable

    /** Passkey sign-in: the remote flag enable_passkey, on a device that supports passkeys. */
    fun isPasskeyEnabled(): Boolean = CoreManager.isFlagEnabled("enable_passkey", 1) && isPasskeySupported

    /** The SSO v4 login (SSOFragment) instead of LoginFragment. */
    fun isSsoV4ClientEnabled(): Boolean = ssoClientEnabled

    /** Starts MainActivity2 as the only activity, so the app begins again at the splash. */
    fun restartApp() {
        // The intent is built on the application context rather than an activity, because no
        // activity is at hand here.
        val intent = Intent(application, MainActivity2::class.java)
        // NEW_TASK is required when starting an activity from a non-activity context; CLEAR_TASK
        // finishes every activity already in that task, so MainActivity2 becomes the only one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }

    fun setupHuaweiCrashlyticsBridge() {
        tryRun { HuaweiCrashlyticsManager.setUpHuaweiCrashSdk() }
    }

    fun setUpCheckinAddOnBridge() {
        // The anonymous bridge overrides nothing, so every member of AddOnsDialogFragment.Bridge
        // runs its interface default.
        AddOnsDialogFragment.setAddOnBridge(object : AddOnsDialogFragment.Bridge {})
    }

    fun setUpCommunityListBridge() {
        CommunityListFragmentV2.bridge = object : CommunityListFragmentV2.Companion.CommunityListBridge {
            override fun onBackPressCallback(onBackPressCallback: (Any) -> Unit) {
                // Each call wraps the given callback and stores it in the registry, replacing the
                // one stored before.
                CommunityListFragmentV2.CallbackRegistry.onBackPressCallback = { onBackPressCallback(it) }
            }
        }
    }

    @JvmStatic
    fun onCreateMainProcess(application: Application) {
        // Adds the kmpModule definitions to a Koin context that must already be started, so any
        // Koin lookup of those definitions has to come after this call.
        loadKoinModules(kmpModule)
        tryRun {
            if (!networkObserverAttached) {
                networkObserverAttached = true
                // Registers the online and offline listeners first and then starts observing the
                // application, so both listeners are in place before the first network event.
                CnhAppEventsObserver
                    .onNetworkAvailable(NetworkOnlineListener)
                    .onNetworkLost(NetworkOfflineListener)
                    .observe(application)
            }
        }
    }

    @JvmStatic
    fun onDownStreamData(data: Map<String, String>) {
        Timber.d("onDownStreamData $data")
        // With no listener set, the data is only logged above and goes no further.
        downStreamListener?.invoke(data)
    }

    fun buildChatClient() {
        try {
            ChatClientManager.Builder(ChatClientDatabaseDriverFactory(GlobalApplication.getAppContext()))
                .apply {
                    withConfig(kmpConfig)
                    // The token helper is added only when the SSO client is off; with SSO on, the
                    // builder gets the configuration alone.
                    if (!ssoClientEnabled) {
                        this.withHelper(ChatClientTokenProvider())
                    }
                }.build()
        } catch (e: Exception) {
            // Any Exception from building is logged as a message and not rethrown, so startup
            // continues without a chat client; Errors are not caught here.
            CrashlyticsHolder.logException("buildChatClient failed with $e")
        }

    }

    // Always true; read through the moveAppEnabled lazy
    fun isMoveAppEnabled(): Boolean = true

    // Opens the login screen through MainActivity2 so that the result comes back to it
    fun navigateToLoginActivity(activity: Activity?) {
        // A null activity does nothing; the intent is started only when the activity is a
        // MainActivity2, so any other activity also leaves the call without effect.
        if (activity != null) {
            val intent = Intent(activity, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("frag_type", 1)
            bundle.putInt("frag_id", 8)
            intent.putExtras(bundle)
            if (activity is MainActivity2) {
                activity.startLaunchActivityWithResult(intent, 23)
            }
        }
    }

    /**
     * use this to show update nudge.
     *
     * @param context - activity context
     * @param fragmentManager - fragment manager
     * @param lobAppName - Feature LOB App Package Name
     * @param appName - Feature LOB App friendly Name
     * @param lobAppVersion - internal feature build version, used for the optional update opt out
     * @param shouldFinishActivity - passed on to the update dialog model and its listener
     * */
    @JvmStatic
    fun showUpdateNudge(
        context: Context, fragmentManager: FragmentManager,
        lobAppName: String, appName: String, lobAppVersion: String = "",
        shouldFinishActivity: Boolean = false
    ) {
        // Resolved from Koin on every call rather than read from the lazy preferenceHelper field.
        val preferenceHelper: IPreferenceHelper = get(IPreferenceHelper::class.java)

        // The dialog model comes from GenericDialogUtils, and the listener receives the preference
        // helper, the context, shouldFinishActivity and both app identifiers, so it has what it
        // needs to act on the user's choice, including lobAppVersion for the optional-update
        // opt-out.
        ModalView.Dialog().show(
            fragmentManager,
            GenericDialogUtils.getAppUpdateDialogModel(context, shouldFinishActivity, lobAppName, appName),
            GlobalApplicationHelperShowUpdateNudge1(
                preferenceHelper, context,
                shouldFinishActivity, lobAppName, lobAppVersion
            )
        )
    }

    fun updateBigUnlinkStatus(isUnlink: Boolean?) {
        // postValue may be called from any thread; observers receive the value on the main thread,
        // and several posts made before that dispatch collapse into the last one.
        briraZoUnlinkStatus.postValue(isUnlink)
    }

    fun setupCoreBridge(application: Application) {
        // setApplicationContext returns the object whose bridge is then set, so the context is in
        // place before the bridge is assigned.
        CoreManager.setApplicationContext(application).bridge = CoreBridgeImpl()
        // Replaces any earlier listener: each ClientException is written to the debug log and then
        // to crash logging.
        ClientException.listener = {
            Log.logDebug(this@GlobalApplicationHelper, "ClientExceptionListener", it)
            CrashlyticsHolder.logException(it)
        }

    }

    /** The ads of the screens go to CustomAdsManager, which serves them with the user's preferences. */
    fun setupCoreAdsBridge() {
        CoreAdsManager.bridge = object : CoreAdsBridge {
            // A getter rather than a stored value, so every ad call resolves IPreferenceHelper
            // from Koin at the moment it runs.
            private val preferenceHelper: IPreferenceHelper get() = get(IPreferenceHelper::class.java)

            // Each override below forwards its arguments unchanged to CustomAdsManager; the banner
            // and native-ad calls also pass the preference helper, while initialize, pause, resume
            // and destroy need only the context or adId.
            @Composable
            override fun setupAdsBanner(modifier: Modifier, unitId: String, adsSize: List<CoreAdsManager.AdsSize>) =
                CustomAdsManager.AdBanner(modifier, unitId, adsSize, preferenceHelper)

            // removeViewIfFailed and both callbacks are passed straight through, so
            // CustomAdsManager decides what to do with the parent view when a load fails.
            override fun setUpAdView(parent: ViewGroup, adId: String?, context: Context, adSizes: List<CoreAdsManager.AdsSize>, onAdLoaded: () -> Unit, onAdFailedToLoad: () -> Unit, removeViewIfFailed: Boolean) =
                CustomAdsManager.setupAdView(parent, adId, context, adSizes, onAdLoaded, onAdFailedToLoad, removeViewIfFailed, preferenceHelper)

            override fun initializeAds(context: Context) = CustomAdsManager.initializeAds(context)
            override fun pauseAd(adId: String?) = CustomAdsManager.pauseAd(adId)
            override fun resumeAd(adId: String?) = CustomAdsManager.resumeAd(adId)
            override fun destroyAd(adId: String?) = CustomAdsManager.destroyAd(adId)

            @Composable
            override fun setupSmallNativeAds(modifier: Modifier, banner: NativeAdsBanner) =
                CustomAdsManager.SmallNativeAd(modifier, banner, preferenceHelper)

            @Composable
            override fun setupLargeNativeAds(modifier: Modifier, banner: NativeAdsBanner) =
                CustomAdsManager.LargeNativeAd(modifier, banner, preferenceHelper)

            @Composable
            override fun SetStaggeredGridNativeAdBanner(banner: NativeAdsBanner, adCache: AdCache?, index: Int, lazyStaggeredGridState: LazyStaggeredGridState?) =
                CustomAdsManager.StaggeredGridNativeAdBannerView(banner, adCache, index, lazyStaggeredGridState, preferenceHelper)
        }
    }

    /** Starts MoEngage with the workspace [moengageKey]; its notifications use the app's notification icon. */
    fun setupMoengageSdk(application: Application, moengageKey: String) {
        // The same notification drawable is passed for both icon arguments of init.
        get<MoengageManager>(MoengageManager::class.java).init(application, moengageKey, R.drawable.ic_notification_compact, R.drawable.ic_notification_compact)
    }

    fun snowPlowStatus() {
        // Each call installs a new bridge instance on SnowplowManger.
        SnowplowManger.setBridge(GlobalApplicationHelperSnowPlowStatus1())
    }


    fun trackUserProperties(context: Context, iPreferenceHelper: IPreferenceHelper) {
        // The work runs in a GlobalScope coroutine, so this method returns before the properties
        // are gathered and userProperties can still be null right after the call.
        GlobalScope.launchSafe(block = {
            val userProperties = collectUserProperties(context, iPreferenceHelper)
            this@GlobalApplicationHelper.userProperties = userProperties

            if(ssoClientEnabled)
                ChatClientManager.getClient().setCustomProperties(getMap(iPreferenceHelper, userProperties))
        })
    }

    /**
     * Reads several values from preferences, the package, the SIM and the device, and returns a
     * new UserProperties built from them.
     */
    @Suppress("DEPRECATION")
    fun collectUserProperties(context: Context, iPreferenceHelper: IPreferenceHelper): UserProperties {
        // The raw shared preferences, used for the keys that have no typed accessor on
        // IPreferenceHelper.
        val sharedPreference = iPreferenceHelper.sharedPreference
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A NameNotFoundException is logged and turned into null, which makes the version code
        // below null instead of failing the whole collection.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            LogHelper.error("MainActivity, firebaseAnalyticsGetUserInfo(), NameNotFoundException: " + e.message)
            null
        }
        // Falls back to false when the login key has never been written.
        val isLoggedIn = sharedPreference.getBoolean("IS_LOGIN_V2", false)
        var mobileCountryCode = ""
        var mobileNetworkCode = ""
        // The SIM is queried only on devices with telephony, and only when the SIM is ready;
        // otherwise both codes stay empty strings.
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                Locale("", telephonyManager.simCountryIso)
                val simOperator = telephonyManager.simOperator
                // The operator string is the mobile country code (three digits) followed by the
                // network code. For example "12345" gives a country code of "123" and a network
                // code of "45"; strings shorter than four characters leave both codes empty.
                if (!simOperator.isNullOrEmpty() && simOperator.length >= 4) {
                    mobileCountryCode = simOperator.substring(0, 3)
                    mobileNetworkCode = simOperator.substring(3)
                    LogHelper.debug("$mobileCountryCode / $mobileNetworkCode")
                }
            }
        }
        // A safe cast: if the application context is not a GlobalApplication, clientId is null
        // instead of throwing.
        val application = context.applicationContext as? GlobalApplication
        val clientId = application?.let { GlobalApplication.defaultTracker.get("&cid") }
        // The arguments are positional, so their order must match the parameter order of
        // createUserProperties exactly. Missing preference values fall back to the defaults given
        // here, and an empty facesId is sent as "0".
        return UserProperties.createUserProperties(
            Build.BRAND,
            Build.MODEL,
            androidId,
            Build.VERSION.SDK_INT.toString(),
            packageInfo?.versionCode?.toString(),
            isLoggedIn,
            SsoManager.userId.nullIfEmpty(),
            clientId,
            iPreferenceHelper.customerId,
            sharedPreference.getString("ads_id", ""),
            mobileCountryCode,
            mobileNetworkCode,
            AppUtils.appInstalledOrNot("com.tpaay.brirazo", context),
            sharedPreference.getString("currencyPrefer", "MYR"),
            sharedPreference.getString("GeoIpStation", "KUL"),
            sharedPreference.getString("USER_COUNTRYCODE", "MY"),
            if (iPreferenceHelper.facesId.isEmpty()) "0" else iPreferenceHelper.facesId,
            iPreferenceHelper.userLoyalty,
            iPreferenceHelper.walletId,
            iPreferenceHelper.languageOrDefault,
            iPreferenceHelper.appIcon,
            iPreferenceHelper.applicationMode
        )
    }

    fun getMap(
        iPreferenceHelper: IPreferenceHelper,
        userProperties: UserProperties
    ): Map<String, String> {
        // Serializes the properties with the shared Http JSON configuration and turns the
        // resulting JSON object into a mutable map, so the extra keys below can be added.
        val map = jsonObjectToMap(Http.ktorConfigJson.encodeToJsonElement(userProperties).jsonObject)
            .toMutableMap()
        val geoLocation = iPreferenceHelper.geolocation
        // latlng is added only when a geolocation is stored, while dashboardSessionId is always
        // written.
        if (geoLocation.isNotEmpty())
            map["latlng"] = geoLocation
        map["dashboardSessionId"] = iPreferenceHelper.dashboardSessionId

        // Every value is converted with toString, so the chat client always receives a map of
        // strings whatever value types the JSON conversion produced.
        return map.mapValues { it.value.toString() }

    }

    @JvmStatic
    fun changeLanguage(
        activity: Activity,
        analyticsWrapper: AnalyticsWrapper,
        iPreferenceHelper: IPreferenceHelper,
        locale: SettingsModel?
    ) {
        val preferences = iPreferenceHelper.sharedPreference
        // A null locale or a null key makes the whole method do nothing.
        locale?.key?.let { key ->
            AppUtils.clearPostBookingsTable()
            // The group-detail table is cleared on the io scheduler and observed on the main
            // thread. Both table clears run on every call that has a key, before the same-language
            // check below.
            Completable.fromCallable { GroupDetailViewModel().clearSqlTable() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe()
            val pfLanguage = preferences.getString("locale", "")
            //To restart app only when language is changed
            if (pfLanguage == locale.key) return@let
            // Both values are blanked whenever the language actually changes.
            iPreferenceHelper.eTag = ""
            iPreferenceHelper.lastModifiedDate = ""
            // The edit block writes the two locale markers and the new locale key to the same
            // preferences that the same-language check reads.
            preferences.edit {
                putBoolean("locale_select", true).apply()
                putBoolean("locale_update", true).apply()
                putString("locale", locale.key).apply()
            }

            // The restart mirrors restartApp but runs on the activity: CLEAR_TASK with NEW_TASK
            // makes MainActivity2 the only activity, and the comingFrom extra marks that the start
            // came from a language change.
            val intent = Intent(activity, MainActivity2::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("comingFrom", "languageChange")
            activity.startActivity(intent)
            activity.finish()

            // Tracking and the station cache reset run after the restart has been requested, still
            // within this call.
            analyticsWrapper.trackLanguageChanged(key)
            //clear station cache upon lang change
            SqlHelperLocalizeViewModel.stationsMap.clear()
            // After the stations map has been emptied, reload runs so the station data is read
            // again.
            SqlHelperLocalizeViewModel.reload()
        }
    }

    /**
     * The form the settings and login screens call: the helpers come from Koin, and [onDone] gets
     * false when the language stays the same (no restart), true when the app restarts in it.
     */
    @JvmStatic
    @JvmOverloads
    fun changeLanguage(activity: Activity, locale: SettingsModel?, onDone: ((Any?) -> Unit)? = null) {
        // IPreferenceHelper is resolved from Koin here, and AnalyticsWrapper on the next lines, so
        // callers only pass the activity and the locale.
        val iPreferenceHelper = get<IPreferenceHelper>(IPreferenceHelper::class.java)
        // This must be computed before the inner changeLanguage runs, because that call writes the
        // new locale; checked afterwards it would always be false. For example, a stored "en" and
        // a key of "ms" give true, and the same key gives false.
        val changed = locale?.key != null && iPreferenceHelper.sharedPreference.getString("locale", "") != locale.key
        changeLanguage(activity, get(AnalyticsWrapper::class.java), iPreferenceHelper, locale)
        // onDone runs after the inner call, so with true the restart intent has already been
        // started.
        onDone?.invoke(changed)
    }

    fun setupUniversalSearchBridge() {
        // Two separate bridge objects, one for the search results screen and one for the see-all
        // screen.
        SearchResultFragment.setSearchResultBridge(GlobalApplicationHelperSetupUniversalSearchBridge1())
        SearchSeeAllFragment.setSearchSeeAllBridge(GlobalApplicationHelperSetupUniversalSearchBridge2())

    }
    fun setupMiniAppsBridge(){
        FragmentTermsAndCondition.miniAppsBridge = (MiniAppsBridgeImpl())
    }

    @JvmStatic
    fun navigateMenuToWebView(fragment: Fragment, url: String, title: String) {
        // The action is generated for ChildMenuFragment, so the fragment's nav controller must be
        // at that destination; from any other destination navigate throws
        // IllegalArgumentException.
        fragment.findNavController().navigate(ChildMenuFragmentDirections.actionChildMenuFragmentToWebViewFragment(url, title))
    }


    @JvmStatic
    fun navigateToMyBookings(fragment: Fragment, fromAccounts: Boolean) {
        fragment.findNavController().safeNavigate(
            NavGraphMoveDirections.actionGlobalNavBottomMyOrders()
        )
    }

    fun setupSecurityConnectionBridge() {
        SecurityConnectionsFragment.bridge = GlobalApplicationHelperSetupSecurityConnectionBridge1()
    }

    fun setupTelteZoBridge() {
        TelteZoHelperClass.bridge = GlobalApplicationHelperSetupTelteZoBridge1()
    }

    fun setupSSOBridge() {
        // One bridge instance is shared by AccountFragment and ProfileInfoFragment.
        val bridge = GlobalApplicationHelperSetupSSOBridge1()
        AccountFragment.ssoBridge = bridge
        ProfileInfoFragment.ssoBridge = bridge
    }

    fun setupFlightBookingBridge() {
        FlightBookingsRepository.flightBookingBridge = FlightBookingBridgeImpl()
    }

    fun setupFacesBridge() {
        FacesMainActivity.facesBridge = FacesBridgeImpl()
    }

    fun setupPostBookingBridge() {
        LandingPageFragment.postBookingBridge = PostBookingBridgeImpl()
    }

    fun setupDynamicInterstitialBridge() {
        DynamicInterstitialFragment.setDynamicInterstitialBridge(DynamicInterstitialBridgeImpl())
    }

    fun setupNetCoreBridge() {
        NetCoreManger.bridge = NetCoreBridgeImpl()
    }

    fun setupWebViewBridge() {
        CoreWebViewFragment.webViewModulesBridge = GlobalApplicationHelperSetupWebViewBridge1()
    }

    fun setupPhoenix() {
        // Routes Phoenix's exceptions to the shared crash logging handler.
        Phoenix.exceptionListener = CrashLoggingHandler.loggingHandler
    }

    fun setupAnalyticBridge() {
        AnalyticsWrapper.setBridge(AnalyticBridge())
    }

    fun setupAccountBridge() {
        AccountHelper.bridge = AccountBridgeImpl()
    }

    fun setupAppsFlyer(context: Context,afDevKey:String) {
        val analyticsWrapper: AnalyticsWrapper = get(AnalyticsWrapper::class.java)
        // Whether the SDK logs is set by Logs.appsFlyerLogsEnabled.
        analyticsWrapper.setupAppsFlyer(context,afDevKey, Logs.appsFlyerLogsEnabled)
    }

    fun setUpGeolocationBridge() {
        NativeLocation.setGeolocationBridge(GeolocationBridgeImpl())
    }

    fun setUpRnBridge() {
        RnHelper.bridge = RnBridgeImpl()
    }

    // To trigger analytics events from RN
    fun setUpNativeAnalyticsBridge(context: Context) {
        val analyticsWrapper: AnalyticsWrapper = get(AnalyticsWrapper::class.java)

        try {
            // If reading the UID throws, the exception is logged and NativeAnalytics keeps
            // whatever bridge it had before.
            val appsFlyerUID: String = analyticsWrapper.getAppsFlyerUID(context)
            NativeAnalytics.setBridge(NativeAnalyticsBridgeImpl(appsFlyerUID))
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
        }
    }

    // To trigger Native GMS  from RN
    fun setUpNativeGMSBridge() {
        NativeGMS.setBridge(NativeGmsBridgeImpl())
    }

    fun setUpInAppFeedbackBridge() {
        InAppFeedback.setBridge(InAppFeedbackBridgeImpl())
    }

    fun setUpFeatureDiscoveryBridge() {
        // Both the feature discovery screen and the onboarding screen get their bridges from this
        // one call.
        FeatureDiscoveryFragment.featureDiscoveryBridge = FeatureDiscoveryBridge()
        OnboardingFragment.onboardingBridge = OnboardingBridge()
    }

    fun saveLOBAppUpdatePreference(lobName: String, optionalUpdateVersion: String) {
        // Any exception while resolving the helper or saving is caught and logged, so declining
        // the nudge never fails the caller.
        try {
            val preferenceHelper: IPreferenceHelper = get(IPreferenceHelper::class.java)
            preferenceHelper.setLobAppUpdate(lobName, optionalUpdateVersion)
            Timber.d("showUpdateDialog: User's preference to opt out from receiving app update nudges for $lobName is success")
        } catch (e: Exception) {
            CrashlyticsHolder.logException("showUpdateDialog: Saving LOB $lobName App Update Preference failed with $e")
        }
    }

    fun setUpCheckInBridge() {
        CheckInFragmentV2.checkInBridge = CheckInBridge()
    }
    /**
     * The opt-out is stored per LOB as a version string.
     */
    fun shouldOptOutFromLobAppUpdate(lobName: String, latestOptionalUpdateVersion: Long): Boolean {
        val preferenceHelper: IPreferenceHelper = get(IPreferenceHelper::class.java)
        val optOutVersionString = preferenceHelper.getLobAppUpdate(lobName)

        // True only when a version is stored and it is at least the latest optional version. For
        // example, a stored "120" with latest 118 gives true, and with latest 121 gives false; a
        // null or empty value gives false.
        return !optOutVersionString.isNullOrEmpty()
                && optOutVersionString.toLong() >= latestOptionalUpdateVersion
    }

    fun setUpChannelsTabBridges() {
        // MainChatFragmentV2 and ChannelsTabFragment each get their own ChannelsTabBridge
        // instance, not a shared one.
        MainChatFragmentV2.bridge = ChannelsTabBridge()
        MainChatFragment.bridge = ChannelsTabNewChatBridge()
        ChannelsTabFragment.bridge = ChannelsTabBridge()
        ChannelsFragment.bridge = ChannelsTabSendBirdBridge()
        ObreLiaFragment.bridge = ChannelsTabObreLiaBridge()
        GameConsentPageFragment.bridge = ChannelsTabGameConsentBridge()
        GameListFragment.bridge = ChannelsTabGameListBridge()
        CommunitiesFragment.bridge = ChannelsTabCommunitiesBridge()
        InAppFeedbackConfirmationFragment.bridge = ChannelsTabInAppFeedbackBridge()
        val chatBridge = ChatFragmentBridge()
        ChatFragment.bridge = chatBridge
        ContactsFragment.bridge = ContactsBridge()
    }

    fun setUpGroupDetailBridges() {
        GroupDetailFragment.bridge = GroupDetailsBridgeImpl()
    }

    fun setUpSingleChatBridges() {
        SingleChatFragment.bridge = SingleChatBridgesImpl()
    }

    fun setUpLogoutBridge() {
        SSOViewModel.bridge = LogoutResetBridgeImpl()
    }

    fun setUpWalletBridge() {
        WalletBriraZoSettingFragment.briraZoBridge = WalletBridgeImpl()
    }

    fun setUpPocketBridge() {
        WalletTopUpFragment.pocketBridge = PocketBridgeImpl()
    }

    fun setUpScreenShotBridge() {
        ScreenshotDetector.screenShotFeedbackBridge = ScreenShotBridgeImpl()
    }

    /**
     * The Red Toons screens of this version take no bridge: they reach their service through the
     * Koin definitions of com.lannotix.galmero.module, so there is nothing to hand them here.
     */
    fun setupGalmeroBridge() {}

    fun setUpBoardingPassBridge() {
        BoardingPassFragmentV2.boardingPassBridge = BoardingPassBridge()
    }

    fun setUpLanguageMap() {
        SSOHelper.setLanguageMap()
    }

    fun removeCachedImageByKey(key: String?) {
        // A null key does nothing; the safe calls also make this a no-op while no image loader or
        // cache exists.
        if (key != null) {
            // The entry is removed from both the disk cache and the memory cache, so the next load
            // fetches the image again.
            GlobalApplication.appImageloader?.diskCache?.remove(key)
            GlobalApplication.appImageloader?.memoryCache?.remove(MemoryCache.Key(key))
        }
    }

    @Suppress("DEPRECATION")
    fun isSystemOnDarkMode(context: Context): Boolean {
        // Masking keeps only the night-mode bits of uiMode; the else branch maps
        // UI_MODE_NIGHT_UNDEFINED to false.
        val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> {
                false
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                true
            }
            else -> false
        }
    }

    fun isRooted(context: Context): Boolean {
        // RootBeer runs its checks on every call, and the result is returned without being stored
        // in isDeviceRooted.
        val rootBeer = RootBeer(context)
        return rootBeer.isRooted
    }

    /**
     * Launches on GlobalScope and returns the Job without waiting. The fully qualified name is
     * needed because, inside this object, an unqualified call would resolve to this member itself
     * and launch it again.
     */
    fun installProvider(context: Context) = GlobalScope.launch {
        com.lannotix.util.installProvider(context)
    }

    /**
     * A sealed hierarchy, so a when over these three events can be exhaustive: a forced logout
     * carrying an optional code and message, a login carrying its method, and a plain logout
     * singleton.
     */
    sealed class SsoClientEvents {
        class OnForceLogout(val errorCode: String?, val errorMessage: String?) : SsoClientEvents()

        class OnLogin(val method: LoginMethod) : SsoClientEvents()

        object OnLogout : SsoClientEvents()
    }

    /** The web page where a signed-out user resets a forgotten password: the account password page. */
    fun getForgotPasswordUrl(): String = com.lannotix.core.holder.ConstantHolder.getChangePasswordWebUrl().orEmpty()
}
