/*
 * Runs the splash-screen start-up work in one Android ViewModel, getting its repositories and
 * managers from Koin, most of them lazily on first use. setup launches an optional nearest-airport
 * lookup on viewModelScope and the main setupCoroutine on GlobalScope. It then wires the splash
 * init action and the Phoenix and AnalyticsHandler callbacks on the calling thread without waiting
 * for either job. setupCoroutine runs its steps in order and sets _setUpDone true as its last
 * statement, and shouldFinishSplash exposes that flag to the screen. Other helpers store the
 * screen size and default view flags, take launch metrics once per process through the shared
 * isInitialised flag, store OTP settings, and split URL queries into decoded pairs.
 */
package com.lannotix.mobile

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks4.SplashAnalyticsCallback
import app.callbacks4.SplashInitAction
import app.compose.ActionLambda
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.lannotix.account.currency.CurrencyRepository
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.AppsFlyerManager
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.featurediscovery.FeatureDiscoveryViewModel
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.ui.AnalyticsHandler
import com.lannotix.rn.ReactNativeViewModel
import com.lannotix.settings.SettingsViewModel
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.location.LocationRepository
import com.lannotix.sso.menu.remote.menu.DynamicMenuApiService
import com.lannotix.sso.pn.PushNotificationRepository
import com.lannotix.ui.splash.SplashFragment
import com.lannotix.util.DebugUtil
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.util.SqlHelperViewModel
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.awaitOrNull
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Drives the splash screen: fetches OTP configuration, runs splash setup (database, settings,
 * stations, onboarding, CNH, push topics, ads ids), records screen size and launch metrics, and
 * parses URL query strings. shouldFinishSplash turns true once setup is done or has failed.
 */
class SplashScreenViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    companion object {
        /**
         * Exposed as a plain static field so Java code can read and write it directly. Shared by
         * every instance for the process lifetime. Only trackMemoryEvent sets it, so metrics
         * start again on each call until the first launch is tracked.
         */
        @JvmField
        var isInitialised: Boolean = false
    }
    internal val analyticsWrapper: AnalyticsWrapper by inject()
    /** AppsFlyer, which takes the OAID; held as a Lazy and resolved on first use. */
    val appConfigManager: Lazy<AppsFlyerManager> = inject()
    /**
     * Delegates to appConfigManager, so both names reach the same instance, resolved once on first
     * access.
     */
    val appsFlyerManager: AppsFlyerManager by appConfigManager
    /**
     * Resolved eagerly while the ViewModel is being built, unlike the `by inject()` fields, so
     * IPreferenceHelper must already be registered in Koin or construction fails.
     */
    val preferenceHelper: IPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper::class.java)
    internal val locationRepository: LocationRepository by inject()
    private val homeRepository: HomeRepository by inject()
    /**
     * Kept as a Lazy so that getKeyValueRepository resolves it only when setupDataBase first reads
     * the cache.
     */
    private val keyValueRepository: Lazy<KeyValueRepository> = inject()
    val cnhClientManager: CnhClientManager by inject()
    val avalonClientManager: AvalonClientManager by inject()
    private val pushNotificationRepository: PushNotificationRepository by inject()
    /**
     * Read only by initializePerformanceMetrics and trackMemoryEvent.
     */
    private val configRepository: Lazy<MetricsUtils> = inject()
    /**
     * Used only by fetchOtpConfig.
     */
    private val authManager: Lazy<SsoClientManager> = inject()

    /** True once setup is done, or has failed, so the splash can finish. */
    internal val _setUpDone = MutableStateFlow(false)
    /**
     * The same object as _setUpDone, typed as mutable, so code holding shouldFinishSplash can also
     * write the flag.
     */
    val shouldFinishSplash: MutableStateFlow<Boolean> = _setUpDone

    init {
        CrashlyticsHolder.sendLog("###SplashScreenViewModel is initiated")
    }

    /**
     * Moves the reset onto Dispatchers.IO. clearHomePageDataAndResetPreferences itself runs on
     * whatever dispatcher calls it.
     */
    private suspend fun clearHomePage() {
        withContext(Dispatchers.IO) {
            clearHomePageDataAndResetPreferences()
        }
    }

    /**
     * Empties the stored trace id, eTag and last-modified date before the home cache is cleared,
     * so no old value outlives the cleared data.
     */
    internal suspend fun clearHomePageDataAndResetPreferences() {
        preferenceHelper.xcstraceId = ""
        preferenceHelper.eTag = ""
        preferenceHelper.lastModifiedDate = ""
        homeRepository.clearCache()
    }

    /**
     * The email lookup suspends and sits outside tryRun, so only the decrypt call is wrapped.
     */
    private suspend fun decryptData(preferences: SharedPreferences) {
        val email = SsoManager.suspendGetUserEmail()
        tryRun {
            SsoManager.decryptPreferences(preferences, email)
        }
    }

    /**
     * Does nothing when context is null, as happens when the splash fragment is no longer attached
     * by the time this step runs.
     */
    private suspend fun firebaseAnalyticsGetUserInfo(context: Context?) {
        if (context != null) {
            Timber.d("Firebase Analytics get user info")
            val properties = GlobalApplicationHelper.collectUserProperties(context, preferenceHelper)
            analyticsWrapper.trackUserProperties(properties)
        }
    }

    /**
     * Returns at once. The listener writes aps_id later and only on success; with no failure
     * listener, a failed lookup stores nothing.
     */
    fun getApsId(preferences: SharedPreferences) {
        val client = AppSet.getClient(applicationContext)
        val appSetIdInfo = client.appSetIdInfo
        appSetIdInfo.addOnSuccessListener { info ->
            preferences.edit().putString("aps_id", info.id).apply()
        }
    }

    // Clears the cached home page once per listed app version (remote list plus the built-in one)
    internal suspend fun handleClearHomePageOnVersionCodeChange() {
        // The app version check list is the remote JSON array plus the fixed 4667. For example, a
        // remote [5000] gives [5000, 4667], and a missing key gives [4667].
        val versions = (CoreManager.getJsonArray("clear_cache_for_app_version")?.asList<Int>() ?: emptyList()) + 4667
        val appVersionCode = ConstantHolder.getAppVersionCode(applicationContext)
        val cacheClearedVersion = preferenceHelper.cacheClearedVersion
        homeRepository.isCached()
        // Clears only when the running version is in the list and differs from the last cleared
        // one. The version is stored before clearing, so each version clears once: running 5000
        // with 4990 stored clears and stores 5000, and the next launch skips.
        if (versions.contains(appVersionCode) && appVersionCode != cacheClearedVersion) {
            preferenceHelper.setCacheClearVersion(appVersionCode)
            clearHomePageDataAndResetPreferences()
        }
    }

    /**
     * All three conditions must hold: a debug build, developer mode, and the remote
     * cnh_debug_enabled flag.
     */
    private fun handleCnh() {
        val isCnhDebugEnabled = CoreManager.isDebug() && DebugUtil.isDeveloperMode
                && CoreManager.isFlagEnabled("cnh_debug_enabled")
        // connect runs as a background task that is not awaited. A failure is only logged, and
        // setup continues.
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            cnhClientManager.connect()
        }.onFailure { Timber.e(it) }
        // The clients' debug log is turned on only if an instance already exists at this point;
        // otherwise it is skipped.
        if (isCnhDebugEnabled) {
            CnhClientManager.getInstanceOrNull()?.let { instance ->
                Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
                    io.quateza.kmp.core.CoreClient.debugLogger()
                }
            }
        }
    }

    internal suspend fun initialiseChatSdk() {
        // Only registers a listener that logs. The token is not passed on from here.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            Timber.d("Firebase token received for chat SDK")
        }
    }

    private fun logDeviceABI() {
        try {
            // The package name follows the build type. If it doesn't match the installed id,
            // getApplicationInfo throws and the catch below only prints the trace.
            val applicationInfo = applicationContext.packageManager.getApplicationInfo(
                if (CoreManager.isDebug()) "com.lannotix.mobile.debug" else "com.lannotix.mobile",
                PackageManager.GET_SHARED_LIBRARY_FILES
            )
            CrashlyticsHolder.sendLog("Native library dir " + applicationInfo.nativeLibraryDir)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private suspend fun sendFirebaseMessagingToken(context: Context?) {
        // The token is sent only when Play services are present and a context exists.
        if (GlobalApplicationHelper.isGooglePlayServicesAvailable() && context != null) {
            pushNotificationRepository.sendToken(context)
        }
    }

    /**
     * Launched on GlobalScope and never awaited, because setupCoroutine ignores the returned Job.
     * The ids may be stored after setup is marked done, and the job outlives this ViewModel.
     */
    private fun setAdsId(preferences: SharedPreferences): Job {
        return GlobalScope.launch {
            com.lannotix.mobile.setAdsId(this@SplashScreenViewModel, preferences)
        }
    }

    /** Stores the advertising id, or the app set id where the advertising id is a placeholder. */
    fun saveAdsId(preferences: SharedPreferences) {
        ActionLambda(12, this, preferences).invoke()
    }

    private fun setAppsFlyerOaid(application: Application) {
        // Only switches on OAID collection in the AppsFlyer SDK. The application argument is not
        // read.
        tryRun({ Timber.e(it) }) {
            AppsFlyerLib.getInstance().setCollectOaid(true)
        }
    }

    private suspend fun setupDataBase(context: Context, sharedPreferences: SharedPreferences) {
        try {
            // store the default currency formats when the cached entry can't be read as a JSON array
            try {
                // The parse is only a validity check. Any exception from reading or parsing makes
                // the catch write the default currency formats.
                JSONArray(getKeyValueRepository().get(ConstantHolder.currencyFormatKey))
            } catch (e: Exception) {
                SqlHelperViewModel.insertLocalCache(ConstantHolder.currencyFormatKey, ConstantHolder.currencyFormats.toString())
            }
            // Defaults to true, so a fresh install counts as the first time. The flag is cleared
            // just below whatever the locale, so this locale check runs once unless an exception
            // comes first.
            if (sharedPreferences.getBoolean("CHINA_FIRST_TIME", true)) {
                Timber.d("trigger china first time force chinaui")
                // An empty locale list yields "", which never starts with "zh". For example,
                // system language zh with stored country "CN" switches to zh-CN, while zh with
                // "TW" leaves the locale unchanged.
                val lang = if (Resources.getSystem().configuration.locales.isEmpty) "" else
                    Resources.getSystem().configuration.locales[0].language
                if (lang.startsWith("zh")
                    && sharedPreferences.getString("USER_COUNTRYCODE", "").equals("cn", ignoreCase = true)) {
                    CoreConstantHelper.changeLocale(context, "zh-CN")
                }
            }
            sharedPreferences.edit { putBoolean("CHINA_FIRST_TIME", false) }

            // ===== CACHING CURRENCY LIST ======
            val currencyList = getKeyValueRepository().get(ConstantHolder.getCurrencyApiKeyForLocalCache(preferenceHelper.languageOrDefault))?.value?.data as? String

            // With no list cached for the current language the list is fetched. Otherwise it is
            // refetched only when a feature flag and its locale entry disagree.
            if (currencyList != null && currencyList.isSet()) {
                val cambodiaCurrency = getKeyValueRepository().get("currency_screen-km-KH")?.value?.data as? String
                // A refetch is needed when a flag is on but its list is absent, or off but
                // present; for example, enable_cambodia_support on with no km-KH entry. The
                // Cambodia check comes first, and when it triggers, the Russian check is not
                // evaluated in this run.
                val cachedCambodia = cambodiaCurrency != null && cambodiaCurrency.isSet()
                val russianCurrency = getKeyValueRepository().get("currency_screen-ru-RU")?.value?.data as? String
                val cachedRussia = russianCurrency != null && russianCurrency.isSet()

                // handle Cambodia currency support
                if ((CoreManager.isFlagEnabled("enable_cambodia_support") && !cachedCambodia) || (!CoreManager.isFlagEnabled("enable_cambodia_support") && cachedCambodia)) {
                    // update currency cache
                    cacheAncillaryCurrency()
                }
                // handle Russian currency support
                else if ((CoreManager.isFlagEnabled("enable_russian_currency") && !cachedRussia) || (!CoreManager.isFlagEnabled("enable_russian_currency") && cachedRussia)) {
                    // update currency cache
                    cacheAncillaryCurrency()
                }
                else {
                    Timber.d("No need to update currency cache")
                }
            }
            else {
                // currency list not set, cache it
                cacheAncillaryCurrency()
            }

            // ==== REMOVE SUPERPLUS CONFIG FROM CACHE =======
            val superPlusInfo = getKeyValueRepository().get("superplus_gsheet_config_cache")?.value?.data as? String
            // Removes the entry only when one is present, so later launches find nothing and skip
            // the delete.
            if (superPlusInfo != null && superPlusInfo.isSet()) {
                getKeyValueRepository().delete("superplus_gsheet_config_cache")
            }

            // ===== CACHING DYNAMIC ROUTE LIST ======
            val dynamicRoutes = getKeyValueRepository().get(ConstantHolder.getDynamicApiKeyForLocalCache(preferenceHelper.languageOrDefault))?.value?.data as? String
            // Fetched only when absent. An entry that already exists is not refreshed here.
            if (dynamicRoutes == null || !dynamicRoutes.isSet()) {
                cacheDynamicRouteList()
            }

        } catch (e : Throwable) {
            // Any failure in this function is logged and swallowed, so later setup steps still
            // run, possibly with a partly written cache.
            CrashlyticsHolder.logException(e)
        }
    }

    // supported topics for fcm
    private fun subscriptToTopics() {
        // Without Play services no topic is subscribed. The QUATEZA_PUSH_RC topic is added only in
        // debug builds.
        if (GlobalApplicationHelper.isGooglePlayServicesAvailable()) {
            FirebaseMessaging.getInstance().subscribeToTopic("remote_config_updated")

            if (CoreManager.isDebug()) {
                FirebaseMessaging.getInstance().subscribeToTopic("QUATEZA_PUSH_RC")
            }

            FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
            FirebaseMessaging.getInstance().subscribeToTopic("APP_ICON_CHANGE")
        }
    }
    fun getAnalytics(): AnalyticsWrapper {
        return analyticsWrapper
    }

    /**
     * The first call resolves the Lazy; later calls return the same instance.
     */
    fun getKeyValueRepository(): KeyValueRepository {
        return keyValueRepository.value
    }

    private fun setupExceptionHandler(): CoroutineExceptionHandler {
        // Builds a new handler for each call, bound to this ViewModel.
        return SetupExceptionHandler(this)
    }

    fun initializePerformanceMetrics() {
        // Skipped once trackMemoryEvent has set isInitialised, so start metrics are taken only
        // until the first launch is tracked.
        if (!isInitialised) {
            configRepository.value.getStartPerformanceMetrics()
        }
    }

    private fun fetchNearestAirportExceptionHandler(): CoroutineExceptionHandler {
        return SplashScreenViewModelFetchNearestAirportLocationHandler(CoroutineExceptionHandler)
    }

    fun setup(
        splashFragment: SplashFragment,
        settingsViewModel: SettingsViewModel,
        reactNativeViewModel: ReactNativeViewModel,
        featureDiscoveryViewModel: FeatureDiscoveryViewModel
    ) {
        CrashlyticsHolder.sendLog("SplashScreenViewModel, setup()")
        val application = getApplication<Application>()
        val sharedPreference = preferenceHelper.sharedPreference

        if (!preferenceHelper.isNativeUITestMode) {// Skip fetching the nearest airport in native UI test mode
            // Runs alongside setupCoroutine with its own exception handler, so a failure here does
            // not go through setupExceptionHandler.
            viewModelScope
                .launch(Dispatchers.IO + fetchNearestAirportExceptionHandler()) {
                    fetchNearestAirportLocation()
                }
            // launch returns at once, so this log is written when the job starts, not when the
            // lookup ends.
            CrashlyticsHolder.sendLog("SplashScreenViewModel, fetchNearestAirportLocation complete")
        }

        // GlobalScope is not tied to this ViewModel, so clearing it does not cancel setup. The
        // fragment and the other ViewModels stay referenced until the coroutine ends.
        GlobalScope
            .launch(setupExceptionHandler()) {
                setupCoroutine(
                    sharedPreference,
                    splashFragment,
                    settingsViewModel,
                    reactNativeViewModel,
                    application,
                    featureDiscoveryViewModel
                )
            }

        // Runs on the calling thread right after the launch above, so it can run before
        // setupCoroutine has done any of its steps.
        tryRun { SplashInitAction(splashFragment, 0).invoke() }
        if (CoreManager.isFlagEnabled("cnh_fcm_delivery_enabled", 1L)) FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(
            true
        )

        // Phoenix gets a callback only when its flag is on, but AnalyticsHandler.current is always
        // assigned. The two callbacks differ only in their second argument.
        if (CoreManager.isFlagEnabled("phoenix_analytics_enabled")) {
            Phoenix
                .setAnalyticsHandler(SplashAnalyticsCallback(this, 0))
        }
        try {
            AnalyticsHandler.current = SplashAnalyticsCallback(this, 1)
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
        }
    }

    /**
     * Fetches the OTP configuration from SSO and stores whether OTP is enabled for the public
     * and for the user. Both are stored as disabled when the request fails.
     */
    suspend fun fetchOtpConfig() {
        try {
            // Both configuration groups are requested in one call. A null result leaves both
            // values false through the elvis defaults below, the same as a failure.
            val result = authManager.value.fetchOTPConfiguration(
                *arrayOf("phone-verification", "sms-service-provider")
            ).awaitOrNull()
            val isEnabledForPublic =
                result?.smsServiceProvider?.isEnabledForPublic ?: false
            val isEnabledForUser =
                result?.smsServiceProvider?.isEnabledForUser ?: false
            // The phone-verification enforced-post-login flag is read but not used yet.
            result?.phoneVerification?.isEnforcedPostLogin
            preferenceHelper.isEnabledOtpFromSsoPublic = isEnabledForPublic
            preferenceHelper.setEnabledOtpFromSsoUser(isEnabledForUser)
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
            preferenceHelper.isEnabledOtpFromSsoPublic = false
            preferenceHelper.setEnabledOtpFromSsoUser(false)
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun splitUrlQuery(url: URL): Map<String, String> {

        // LinkedHashMap keeps query order, and a repeated key keeps its first position with the
        // last value. For example, "a=1&b=x+y&a=2" gives {a=2, b="x y"}, because URLDecoder turns
        // '+' into a space.
        val query_pairs = LinkedHashMap<String, String>()
        val query = url.query
        // The URL must have a query; with none, the !! throws a NullPointerException.
        val pairs = query!!.split("&").toTypedArray()
        for (pair in pairs) {
            // Splits on the first '=' only, so the pair "k=a=b" gives key "k" and value "a=b".
            val idx = pair.indexOf("=")
            query_pairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] =
                URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
        }
        return query_pairs
    }

    fun lastSetup(splashFragment: SplashFragment, prefs: SharedPreferences) {
        val display =
            splashFragment.activity?.windowManager?.defaultDisplay
        val size = Point()
        // API 30 and up reads the current window bounds; older versions read the default display
        // size. With no activity, size stays 0x0 and zeros are stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = splashFragment.activity?.windowManager?.currentWindowMetrics
            val bounds = windowMetrics?.bounds
            bounds?.let {
                size.x = it.width()
                size.y = it.height()
            }
        } else {
            display?.getSize(size)
        }
        Timber.d("Screen size: " + size.x + "x" + size.y)
        //save screen width and height
        prefs.edit().putInt("screenWidth", size.x).apply()
        prefs.edit().putInt("screenHeight", size.y).apply()
        // Defaults are written only when a key is missing, so a stored true is never reset here.
        if (!prefs.contains("view_seat")) {
            prefs.edit().putBoolean("view_seat", false).apply()
            Timber.d("Update View Meal")
        }
        if (!prefs.contains("view_meal")) {
            prefs.edit().putBoolean("view_meal", false).apply()
            Timber.d("Update View Seat")
        }

        if (!prefs.contains("view_guest_details")) {
            prefs.edit().putBoolean("view_guest_details", false).apply()
            Timber.d("Update View Guest Details")
        }

        Timber.d("run splash on Create")
    }

    /**
     * Runs at most once per process because isInitialised is shared. Each later call returns at
     * once.
     */
    fun trackMemoryEvent() {
        if (!isInitialised) {
            configRepository.value.trackPerformanceMetrics("appLaunch")
            isInitialised = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        CrashlyticsHolder.sendLog("###SplashScreenViewModel OnCleared is triggered")
    }

    /**
     * The splash set-up, step by step; any failure ends it through setupExceptionHandler, and
     * the splash finishes either way.
     */
    private suspend fun setupCoroutine(
        sharedPreference: SharedPreferences,
        splashFragment: SplashFragment,
        settingsViewModel: SettingsViewModel,
        reactNativeViewModel: ReactNativeViewModel,
        application: Application,
        featureDiscoveryViewModel: FeatureDiscoveryViewModel
    ) {
        // Each suspend step finishes before the next starts. For example, decryptData decrypts the
        // preferences before setupDataBase reads CHINA_FIRST_TIME and USER_COUNTRYCODE from them.
        logDeviceABI()
        decryptData(sharedPreference)
        setupDataBase(application, sharedPreference)
        getSettingsRes(settingsViewModel, sharedPreference, this)
        clearHomePageRes(this)
        ensureStationsAvailability(this)
        fetchOnboardingRes(featureDiscoveryViewModel)
        reactNativeViewModel.initMascotJsonMap()
        // handleCnh only starts tasks and returns, so the CNH connect may still be running in
        // later steps.
        handleCnh()
        subscriptToTopics()
        // Both steps read the fragment's context when they run, and each returns without doing
        // anything if it is null by then.
        sendFirebaseMessagingToken(splashFragment.context)
        firebaseAnalyticsGetUserInfo(splashFragment.context)
        initChatSDK(this)
        setAdsId(sharedPreference)
        setAppsFlyerOaid(application)
        // Reached only if no earlier step threw. It is set while the ads-id job, the CNH tasks and
        // the AppSet listener may still be in progress.
        _setUpDone.value = true
    }

    /** Caches the currency list of the user's language (also under the key the currency menu and the check above read). */
    private suspend fun cacheAncillaryCurrency() {
        val currencyRepository: CurrencyRepository = get()
        // A null fetch saves nothing, so the list stays missing and the next launch's
        // setupDataBase tries again.
        currencyRepository.fetchCurrency()?.let { currencyRepository.saveCurrencyData(it)
            SqlHelperViewModel.insertLocalCache(ConstantHolder.getCurrencyApiKeyForLocalCache(preferenceHelper.languageOrDefault), Gson().toJson(it)) }
    }

    /** Caches the dynamic menu routes of the user's language. */
    private suspend fun cacheDynamicRouteList() {
        val language = preferenceHelper.languageOrDefault
        // Only the request uses the lowercased language; the cache key keeps the original. For
        // example, "en-US" is requested as "en-us" but cached under the "en-US" key. A null
        // response caches nothing.
        get<DynamicMenuApiService>().getDynamicMenu(language.lowercase())?.let {
            SqlHelperViewModel.insertLocalCache(ConstantHolder.getDynamicApiKeyForLocalCache(language), Gson().toJson(it))
        }
    }
}
