/*
 * Starts the app process. attachBaseContext wraps the base context in a locale read from shared
 * preferences, installs MultiDex and, only when Google Play services report success, SplitCompat,
 * and keeps that result in a field for onCreate. onCreate then brings up crash logging, chooses
 * between the Google and Huawei service flags, runs startup tasks around super.onCreate, fills
 * several Koin modules through receiver blocks and starts Koin with one list. After that it logs
 * process and device data and launches a background job that sets up analytics, push channels and
 * other SDKs in parallel. In the main process only, it also loads two more modules and wires the
 * feature bridges.
 */
package com.lannotix.mobile

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.multidex.MultiDex
import androidx.window.layout.FoldingFeature
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.lannotix.account.di.accountExtraModule
import com.lannotix.account.di.accountModule
import com.lannotix.analytics.analyticsModule
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.bigrewards.zenlaLinHistory.di.zenlaLinModule
import com.lannotix.cache.cacheModule
import com.lannotix.chat.di.chatDependenciesPrimary
import com.lannotix.chat.di.chatDependenciesSecondary
import com.lannotix.chat.di.chatDependenciesTertiary
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.Logs
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.tryRun
import com.lannotix.di.applicationModule
import com.lannotix.di.avalonClientSDKModule
import com.lannotix.di.quaternaryModule
import com.lannotix.di.quinaryModule
import com.lannotix.di.senaryModule
import com.lannotix.di.secondaryModule
import com.lannotix.di.tertiaryModule
import com.lannotix.di.ssoClientSDKModule
import com.lannotix.faces.FacesRepository
import com.lannotix.faces.helper.FacesHelper
import com.lannotix.featurediscovery.featureDiscoveryModule
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.home.di.homeModule
import com.lannotix.inappfeedback.di.inAppFeedbackModule
import com.lannotix.phoenix.Phoenix
import com.lannotix.postbooking.checkin.di.checkinModule
import com.lannotix.postbooking.di.koinModule20
import com.lannotix.postbooking.di.koinModule21
import com.lannotix.postbooking.di.koinModule22
import com.lannotix.postbooking.di.koinModule23
import com.lannotix.postbooking.di.koinModule24
import com.lannotix.postbooking.di.koinModule25
import com.lannotix.push.RideNotificationHelper
import com.lannotix.galmero.module as galmeroModule
import com.lannotix.rn.ReactNativeViewModel
import com.lannotix.rn.RnHelper
import com.lannotix.rn.di.primaryModule
import com.lannotix.rn.di.secondaryModule as rnSecondaryModule
import com.lannotix.settings.settingsModuleV2
import com.lannotix.sso.account.delete.koinModule
import com.lannotix.sso.di.ssoNetworkModule
import com.lannotix.sso.di.ssoRepositoryModule
import com.lannotix.sso.di.ssoViewModelModule
import com.lannotix.ui.menu.di.module as menuModule
import com.lannotix.universalsearch.di.universalSearchModule
import com.lannotix.teltezo.telteZoModule
import com.lannotix.teltezo.di.module as unlimitedSubscriptionModule
import com.lannotix.util.AppUtils
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.util.JavaAppKoinHelper
import com.lannotix.wallet.walletModule
import com.lannotix.aaradio.di.aaRadioModule
import com.lannotix.miniapps.miniappsModule
import com.lannotix.wallet.di.walletAAMoneyBannerModule
import com.lannotix.wallet.helper.WalletHelper
import com.brirazo.libs.brirazoModule
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.FirebaseApp
import com.huawei.hms.api.HuaweiMobileServicesUtil
import app.account.KoinModuleLambda
import app.init.AppStartupTask
import app.dbmapping.ModuleSetupLambda
import app.dispatch4.LambdaDispatcher
import app.lambdas.DispatchAction
import app.lambda.IndexedLambda
import app.setup.AppConfigBlock
import sso.request.KoinBlock
import di.diModule
import io.quateza.kmp.core.CoreClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Acts as the process's Application, as React Native's host provider and as Coil's image loader
 * factory, so all three reach their setup through this one object.
 */
class GlobalApplication : Application(), ReactApplication, ImageLoaderFactory {

    /**
     * Static state reachable without the Application instance.
     */
    companion object {
        /**
         * Backing field for defaultTracker; it stays null until the first read.
         */
        private var tracker: Tracker? = null

        /**
         * Builds the tracker on the first read and returns that same one afterwards; the
         * synchronized getter stops two threads reading at once from both building one. The
         * context comes from Koin, so the first read must come after startKoin in onCreate.
         */
        @get:Synchronized
        val defaultTracker: Tracker
            get() {
                if (tracker == null) {
                    tracker =
                        GoogleAnalytics.getInstance(KoinJavaComponent.get(Context::class.java))
                            .newTracker("YOUR_GA_TRACKING_ID")
                }
                return tracker!!
            }

        /**
         * Starts at null, meaning no folding state is known yet; as a StateFlow it hands each new
         * collector the latest value at once and drops updates equal to the current one.
         */
        val deviceFoldState = MutableStateFlow<FoldingFeature.State?>(null)

        /** The application context, as Koin holds it (so only after startKoin). */
        @JvmStatic
        fun getAppContext(): Context = KoinJavaComponent.get(Context::class.java)

        // Share app ImageLoader
        var appImageloader: ImageLoader? = null
            /**
             * Only newImageLoader writes this, so it stays null until Coil first asks the factory
             * for a loader.
             */
            private set
    }

    /**
     * Each read delegates to RnHelper with this application; React Native reaches it through the
     * ReactApplication interface.
     */
    override val reactNativeHost: ReactNativeHost
        get() = RnHelper.getReactNativeHost(this)

    /**
     * Resolved through RnHelper on every read, the same way as reactNativeHost.
     */
    override val reactHost: ReactHost
        get() = RnHelper.getReactHost(this)

    /**
     * Coil calls this for its app-wide loader because the application implements
     * ImageLoaderFactory; the result is also kept in appImageloader, so other code can reuse this
     * same instance and its caches instead of building a second loader.
     */
    override fun newImageLoader(): ImageLoader {
        val loader = Phoenix.getImageLoader(this, 0.25, 0.02, false, true, true)
        appImageloader = loader
        return loader!!
    }

    // Read once in attachBaseContext, where SplitCompat needs it; onCreate sets the services flags from it.
    private var googlePlayServicesResult = ConnectionResult.SERVICE_MISSING

    /**
     * Runs before any content provider and before onCreate, so only work that must precede them
     * belongs here.
     */
    override fun attachBaseContext(base: Context) {
        // The preferences read and the locale wrap share one try. If either throws, the plain base
        // is attached instead, so super.attachBaseContext still runs and the app starts in the
        // device locale.
        try {
            val sharedPrefs = base.getSharedPreferences("AIRASIAAPP", MODE_PRIVATE)
            super.attachBaseContext(CoreUtils.changeLocalIfNeeded(base, sharedPrefs))
        } catch (_: Exception) {
            super.attachBaseContext(base)
        }
        // MultiDex needs the attached context, so it must come after super.attachBaseContext and
        // before any class from a secondary dex is touched.
        MultiDex.install(this)
        googlePlayServicesResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // SplitCompat is installed only when Play services answered SUCCESS; any other code, such
        // as SERVICE_MISSING or an update being required, skips it.
        if (googlePlayServicesResult == ConnectionResult.SUCCESS) {
            SplitCompat.install(this)
        }
    }

    /**
     * Order matters here: crash logging first, then the service flags, startup task 0, CleverTap,
     * super.onCreate, startup task 1, Koin, and after that the work that needs Koin.
     */
    override fun onCreate() {
        // Firebase's own content provider may already have set it up before onCreate; the
        // empty-list check keeps the default app from being initialized a second time.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
            CrashlyticsHolder.sendLog("GlobalApplication, FirebaseApp initializing complete")
        }
        GlobalApplicationHelper.setupHuaweiCrashlyticsBridge()

        // Google wins when both are present. Huawei is asked only when the saved Google result is
        // not SUCCESS, so at most one of the two flags is set true here. On a device with neither,
        // both flags keep their prior values.
        if (googlePlayServicesResult == ConnectionResult.SUCCESS) {
            GlobalApplicationHelper.isGooglePlayServicesAvailable = true
            CrashlyticsHolder.sendLog("GlobalApplication, isGooglePlayServicesAvailable ${GlobalApplicationHelper.isGooglePlayServicesAvailable}")
        } else if (HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(this) == com.huawei.hms.api.ConnectionResult.SUCCESS) {
            GlobalApplicationHelper.isHuaweiMobileServicesAvailable = true
            CrashlyticsHolder.sendLog("GlobalApplication, isHuaweiMobileServicesAvailable ${GlobalApplicationHelper.isHuaweiMobileServicesAvailable}")
        }
        // Task 0 runs before CleverTap and super.onCreate, and task 1 right after super.onCreate,
        // so moving work between them changes what it runs after.
        tryRun { AppStartupTask(this, 0)() }
        CrashlyticsHolder.sendLog("GlobalApplication, onCreate()")
        CrashlyticsHolder.sendLog("GlobalApplication, initializing CleverTap")
        // CleverTap is registered and given the push template handler before super.onCreate, ahead
        // of Koin and of the background SDK job.
        CleverTapHolderHelper.registerCleverTap(this)
        CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())
        CrashlyticsHolder.sendLog("GlobalApplication, initializing CleverTap complete")
        super.onCreate()
        tryRun { AppStartupTask(this, 1)() }
        // Only secondary processes get a suffix, so the main process keeps the default WebView
        // directory. Android will not let two processes of one app share a WebView data directory,
        // and the suffix must be set before that process first creates a WebView. For example, a
        // process named with the package plus ":push" uses that whole name as its suffix.
        if (GlobalApplicationHelper.isGooglePlayServicesAvailable) {
            val processName = getProcessName()
            val packageName = applicationContext.packageName
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Both core bridges are set up in every process, before Koin starts.
        GlobalApplicationHelper.setupCoreBridge(this)
        GlobalApplicationHelper.setupCoreAdsBridge()

        // The core client's debug logger is turned on only when the KMP log flag is set.
        if (Logs.kmpLogsEnabled) {
            CoreClient.debugLogger()
        }

        CrashlyticsHolder.sendLog("GlobalApplication, startKoin")
        val application = this@GlobalApplication
        // These modules' definitions stand in dispatcher cases, run here on each module before
        // the list is handed to Koin.
        (LambdaDispatcher(18) as Module.() -> Unit).invoke(analyticsModule)
        (LambdaDispatcher(11) as Module.() -> Unit).invoke(inAppFeedbackModule)
        (ModuleSetupLambda(20) as Module.() -> Unit).invoke(koinModule20)
        (ModuleSetupLambda(21) as Module.() -> Unit).invoke(koinModule21)
        (ModuleSetupLambda(22) as Module.() -> Unit).invoke(koinModule22)
        (ModuleSetupLambda(23) as Module.() -> Unit).invoke(koinModule23)
        (ModuleSetupLambda(24) as Module.() -> Unit).invoke(koinModule24)
        (ModuleSetupLambda(25) as Module.() -> Unit).invoke(koinModule25)
        (ModuleSetupLambda(18) as Module.() -> Unit).invoke(FacesHelper.facesHelperModule)
        (KoinModuleLambda(10) as Module.() -> Unit).invoke(chatDependenciesPrimary)
        (KoinModuleLambda(11) as Module.() -> Unit).invoke(chatDependenciesSecondary)
        (KoinModuleLambda(12) as Module.() -> Unit).invoke(chatDependenciesTertiary)
        (KoinModuleLambda(15) as Module.() -> Unit).invoke(accountExtraModule)
        (IndexedLambda(10) as Module.() -> Unit).invoke(koinModule)
        (IndexedLambda(6) as Module.() -> Unit).invoke(WalletHelper.walletHelperModule)
        (AppConfigBlock(22) as Module.() -> Unit).invoke(primaryModule)
        (AppConfigBlock(23) as Module.() -> Unit).invoke(rnSecondaryModule)
        (KoinBlock(25) as Module.() -> Unit).invoke(cacheModule)
        (KoinBlock(13) as Module.() -> Unit).invoke(ssoViewModelModule)
        (KoinBlock(14) as Module.() -> Unit).invoke(ssoViewModelModule)
        (KoinBlock(15) as Module.() -> Unit).invoke(ssoRepositoryModule)
        (KoinBlock(16) as Module.() -> Unit).invoke(universalSearchModule)
        (KoinBlock(18) as Module.() -> Unit).invoke(zenlaLinModule)
        (KoinBlock(27) as Module.() -> Unit).invoke(telteZoModule)
        (KoinBlock(29) as Module.() -> Unit).invoke(featureDiscoveryModule)
        // Every module that a receiver block filled above also appears in this list, so those
        // blocks must stay ahead of startKoin for their definitions to be in place when the list
        // is handed over. The two client SDK modules are left out here and loaded later, in the
        // main process only.
        val koinModules: ArrayList<Module> = arrayListOf()
        koinModules.add(applicationModule)
        koinModules.add(ssoRepositoryModule)
        koinModules.add(chatDependenciesTertiary)
        koinModules.add(cacheModule)
        koinModules.add(chatDependenciesPrimary)
        koinModules.add(ssoNetworkModule)
        koinModules.add(chatDependenciesSecondary)
        koinModules.add(koinModule25)
        koinModules.add(homeModule)
        koinModules.add(menuModule)
        koinModules.add(analyticsModule)
        koinModules.add(secondaryModule)
        koinModules.add(accountModule)
        koinModules.add(tertiaryModule)
        koinModules.add(koinModule24)
        koinModules.add(koinModule22)
        koinModules.add(koinModule23)
        koinModules.add(quaternaryModule)
        koinModules.add(CountryListingHelper.countryListingModule)
        koinModules.add(unlimitedSubscriptionModule)
        koinModules.add(FacesRepository.facesModule)
        koinModules.add(koinModule20)
        koinModules.add(universalSearchModule)
        koinModules.add(rnSecondaryModule)
        koinModules.add(FacesHelper.facesHelperModule)
        koinModules.add(telteZoModule)
        koinModules.add(koinModule)
        koinModules.add(checkinModule)
        koinModules.add(primaryModule)
        koinModules.add(koinModule21)
        koinModules.add(inAppFeedbackModule)
        koinModules.add(zenlaLinModule)
        koinModules.add(ssoViewModelModule)
        koinModules.add(accountExtraModule)
        koinModules.add(WalletHelper.walletHelperModule)
        koinModules.add(featureDiscoveryModule)
        koinModules.add(walletAAMoneyBannerModule)
        koinModules.add(quinaryModule)
        koinModules.add(diModule)
        koinModules.add(walletModule)
        koinModules.add(senaryModule)
        koinModules.add(ReactNativeViewModel.module)
        koinModules.add(galmeroModule)
        koinModules.add(brirazoModule)
        koinModules.add(settingsModuleV2)
        // Declared in the tree but named in no list: the radio's and the Naluri mini app's definitions.
        koinModules.add(aaRadioModule)
        koinModules.add(miniappsModule)
        // Koin is started in every process with this list; from here on getAppContext,
        // defaultTracker and loadKoinModules can be used.
        JavaAppKoinHelper.startKoin(application, koinModules)
        CrashlyticsHolder.sendLog("GlobalApplication, startKoin complete")

        // Timber drops calls while no tree is planted, so with the flag off, and for any call made
        // before this line, Timber output goes nowhere.
        if (Logs.timberEnabled) {
            Timber.plant(Timber.DebugTree())
        }

        // The Facebook SDK is initialized on the main thread before the background job calls
        // AppEventsLogger.activateApp, which expects the SDK to be ready.
        FacebookSdk.sdkInitialize(this)

        // Records why the process started. Since Android 8, getRunningServices returns only the
        // caller's own services, so a non-empty list means one of this app's services was running
        // at launch, and Int.MAX_VALUE lifts the cap on entries. Any exception in this block is
        // swallowed, so the logging cannot stop startup.
        try {
            CrashlyticsHolder.sendLog("ProcessLogger, App started. Process ID: ${Process.myPid()}")
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val runningServices = am.getRunningServices(Int.MAX_VALUE)
            for (service in runningServices) {
                CrashlyticsHolder.sendLog(
                    "ServiceLogger, Running Service: \n" +
                        "Service: ${service.service.className}\n" +
                        "PID: ${service.pid}\n" +
                        "Started at: ${service.started}\n" +
                        "Process at: ${service.process}\n" +
                        "ActiveSince at: ${service.activeSince}\n" +
                        "CrashCount at: ${service.crashCount}\n" +
                        "Foreground at: ${service.foreground}\n" +
                        "LastActivityTime at: ${service.lastActivityTime}\n" +
                        "Flags at: ${service.flags}\n" +
                        "ClientLabel at: ${service.clientLabel}"
                )
            }

            if (runningServices.isNotEmpty()) {
                val services = runningServices.map { it.service.className }
                CrashlyticsHolder.sendLog("App started for due to some Services: $services")
            } else {
                CrashlyticsHolder.sendLog("App started for UI or other purpose.")
            }
        } catch (e: Exception) {
        }

        // Log device information
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val device = Build.DEVICE
        val androidVersion = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT
        // These four checks also go into the breadcrumb; the Huawei check runs again in the
        // MoEngage coroutine.
        val isOppoAndroid14 = AppUtils.isOppoAndroid14Device()
        val isHuwaeiAndroid12 = AppUtils.isHuaweiAndroid12Device()
        val isRealMeAndroid14 = AppUtils.isRealMeAndroid14Device()
        val isOnePlusAndroid14 = AppUtils.isOnePlusAndroid14Device()
        CrashlyticsHolder.sendLog("Device Info: Manufacturer=$manufacturer, Model=$model, Device=$device, AndroidVersion=$androidVersion, SDK=$sdkVersion, isOppoAndroid14Device: $isOppoAndroid14 isHuwaeiAndroid12Device: $isHuwaeiAndroid12, isRealMeAndroid14Device: $isRealMeAndroid14, isOnePlusAndroid14Device: $isOnePlusAndroid14")

        CrashlyticsHolder.sendLog("GlobalApplication, initializeAppSdks() called")
        // The job runs in the background and onCreate does not wait for it, so the code after it,
        // bridges included, runs while these SDKs may still be starting. SupervisorJob and
        // supervisorScope keep one failing child from cancelling its siblings, and each child also
        // catches Throwable itself.
        GlobalScope.launch(SupervisorJob() + Dispatchers.Default) {
            supervisorScope {
                // Readers of isDeviceRooted see its previous value until this coroutine finishes.
                launch(Dispatchers.IO) {
                    try {
                        GlobalApplicationHelper.isDeviceRooted = GlobalApplicationHelper.isRooted(application)
                    } catch (_: Throwable) {
                    }
                }

                launch(Dispatchers.IO) {
                    try {
                        CrashlyticsHolder.sendLog("GlobalApplication, AppEventsLogger.activateApp")
                        AppEventsLogger.Companion.activateApp(application)
                        CrashlyticsHolder.sendLog("GlobalApplication, AppEventsLogger.activateApp complete")
                    } catch (_: Throwable) {
                    }
                }

                launch(Dispatchers.IO) {
                    try {
                        CrashlyticsHolder.sendLog("GlobalApplication, initDataVisorSDK")
                        val sharedPrefs = application.getSharedPreferences("AIRASIAAPP", MODE_PRIVATE)
                        CoreUtils.initDataVisorSDK(application, sharedPrefs)
                        CrashlyticsHolder.sendLog("GlobalApplication, initDataVisorSDK complete")
                    } catch (_: Throwable) {
                    }
                }

                // The groups are created first so that each channel can name its group id; each
                // group's id and display name are the same string. Android keeps a channel's
                // importance once the channel exists, so raising an importance here does not
                // change channels already created on a device.
                launch(Dispatchers.IO) {
                    try {
                        CrashlyticsHolder.sendLog("GlobalApplication, createCleverTapAPINotificationChannel")
                        CleverTapAPI.createNotificationChannelGroup(
                            application.applicationContext,
                            "General & Promotional",
                            "General & Promotional"
                        )
                        CleverTapAPI.createNotificationChannelGroup(
                            application.applicationContext,
                            "Transactional & Alerts",
                            "Transactional & Alerts"
                        )
                        CleverTapAPI.createNotificationChannelGroup(
                            application.applicationContext,
                            "Chat",
                            "Chat"
                        )
                        // Transactional and Alerts are created at high importance and the rest at
                        // default; Special Promotions is the only channel whose last argument
                        // names a sound file.
                        CleverTapHolderHelper.createNotificationChannel(
                            "General",
                            "General Notification",
                            "",
                            NotificationManagerCompat.IMPORTANCE_DEFAULT,
                            "General & Promotional",
                            ""
                        )
                        CleverTapHolderHelper.createNotificationChannel(
                            "Promotional",
                            "Promotional",
                            "",
                            NotificationManagerCompat.IMPORTANCE_DEFAULT,
                            "General & Promotional",
                            ""
                        )
                        CleverTapHolderHelper.createNotificationChannel(
                            "Transactional",
                            "Transactional",
                            "",
                            NotificationManagerCompat.IMPORTANCE_HIGH,
                            "Transactional & Alerts",
                            ""
                        )
                        CleverTapHolderHelper.createNotificationChannel(
                            "Alerts",
                            "Alerts",
                            "",
                            NotificationManagerCompat.IMPORTANCE_HIGH,
                            "Transactional & Alerts",
                            ""
                        )
                        CleverTapHolderHelper.createNotificationChannel(
                            "Chat",
                            "Chat",
                            "",
                            NotificationManagerCompat.IMPORTANCE_DEFAULT,
                            "Chat",
                            ""
                        )
                        CleverTapHolderHelper.createNotificationChannel(
                            "Special Promotions",
                            "Special Promotions",
                            "",
                            NotificationManagerCompat.IMPORTANCE_DEFAULT,
                            "General & Promotional",
                            "airasia_1.wav"
                        )
                        // The ride channel comes from its own helper, in the same coroutine and
                        // after the CleverTap channels.
                        RideNotificationHelper.createNotificationChannel(application)
                        CrashlyticsHolder.sendLog("GlobalApplication, createCleverTapAPINotificationChannel complete")
                    } catch (_: Throwable) {
                    }
                }

                launch(Dispatchers.IO) {
                    try {
                        // Runs DispatchAction with this application and 22 on an IO thread, in
                        // parallel with the other SDK coroutines.
                        DispatchAction(this@GlobalApplication, 22).invoke()
                    } catch (_: Throwable) {
                    }
                }

                launch(Dispatchers.IO) {
                    try {
                        // A null key means MoEngage is not set up at all. The inner try catches a
                        // failed setup on its own, and the outer one catches failures in reading
                        // the key or in the device check.
                        val moengageKey = SecretsHolder.moengageKey
                        if (moengageKey != null) {
                            // Skip MoEngage on Huawei devices with Android 12 to prevent network callback conflicts
                            if (AppUtils.isHuaweiAndroid12Device()) {
                                CrashlyticsHolder.sendLog("GlobalApplication, Skipping MoEngage initialization on Huawei Android 12 device to prevent network callback conflicts")
                            } else {
                                try {
                                    CrashlyticsHolder.sendLog("GlobalApplication, moeEngageInitialization")
                                    GlobalApplicationHelper.setupMoengageSdk(application, moengageKey)
                                    CrashlyticsHolder.sendLog("GlobalApplication, moeEngageInitialization complete")
                                } catch (_: Throwable) {
                                }
                            }
                        }
                    } catch (_: Throwable) {
                    }
                }

                // Uses async instead of launch so that the job can wait on it. A null key ends the
                // block at once, and the await then returns without any setup.
                val appsFlyerDeferred = async(Dispatchers.IO) {
                    try {
                        val appsFlyerKey = SecretsHolder.appsFlyerKey
                        if (appsFlyerKey != null) {
                            CrashlyticsHolder.sendLog("GlobalApplication, setupAppsFlyer")
                            GlobalApplicationHelper.setupAppsFlyer(application, appsFlyerKey)
                            CrashlyticsHolder.sendLog("GlobalApplication, setupAppsFlyer complete")
                        }
                    } catch (_: Throwable) {
                    }
                }
                // Wait for AppsFlyer setup to complete
                appsFlyerDeferred.await()

                // Only the main process, whose name equals the package name, gets the native
                // analytics bridge. It runs only after AppsFlyer setup has ended, but not after
                // the other children, which may still be running.
                if (application.getPackageName() == getProcessName()) {
                    CrashlyticsHolder.sendLog("GlobalApplication, setUpNativeAnalyticsBridge")
                    GlobalApplicationHelper.setUpNativeAnalyticsBridge(application)
                    CrashlyticsHolder.sendLog("GlobalApplication, setUpNativeAnalyticsBridge complete")
                }
            }
        }

        // Called on the main thread in every process, while the background job may still be
        // running.
        GlobalApplicationHelper.installProvider(this)
        // Lets AppCompat load vector drawables from resources on API levels without native vector
        // support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // An app's default process is named after its package, so any other name marks a secondary
        // process, which skips the extra Koin modules and every bridge below.
        val isMainProcess = packageName == getProcessName()
        CrashlyticsHolder.sendLog("GlobalApplication, isMainProcess $isMainProcess")

        if (isMainProcess) {
            // loadKoinModules adds to the Koin already started above, so these two SDK modules
            // exist only in the main process.
            loadKoinModules(ssoClientSDKModule)
            loadKoinModules(avalonClientSDKModule)
            // The bridges are set up one after another on the main thread, in this fixed order.
            GlobalApplicationHelper.setupWebViewBridge()
            GlobalApplicationHelper.setupFlightBookingBridge()
            GlobalApplicationHelper.setupPostBookingBridge()
            GlobalApplicationHelper.setupMiniAppsBridge()
            GlobalApplicationHelper.setUpScreenShotBridge()
            GlobalApplicationHelper.setupSecurityConnectionBridge()
            GlobalApplicationHelper.setupFacesBridge()
            GlobalApplicationHelper.setupDynamicInterstitialBridge()
            GlobalApplicationHelper.setupTelteZoBridge()
            GlobalApplicationHelper.setupAccountBridge()
            GlobalApplicationHelper.setUpChannelsTabBridges()
            GlobalApplicationHelper.setupAnalyticBridge()
            GlobalApplicationHelper.setupUniversalSearchBridge()
            GlobalApplicationHelper.setUpRnBridge()
            GlobalApplicationHelper.setUpInAppFeedbackBridge()
            GlobalApplicationHelper.setUpNativeGMSBridge()
            GlobalApplicationHelper.setupSSOBridge()
            GlobalApplicationHelper.setUpGeolocationBridge()
            GlobalApplicationHelper.setupPhoenix()
            GlobalApplicationHelper.setUpLogoutBridge()
            GlobalApplicationHelper.setUpFeatureDiscoveryBridge()
            GlobalApplicationHelper.setUpCheckInBridge()
            GlobalApplicationHelper.setUpCheckinAddOnBridge()
            GlobalApplicationHelper.setUpBoardingPassBridge()
            GlobalApplicationHelper.setUpSingleChatBridges()
            GlobalApplicationHelper.setUpGroupDetailBridges()
            GlobalApplicationHelper.snowPlowStatus()
            GlobalApplicationHelper.setUpWalletBridge()
            GlobalApplicationHelper.setupGalmeroBridge()
            GlobalApplicationHelper.setUpCommunityListBridge()
        }

        // The language map is set in every process; in the main process it comes after the
        // bridges.
        GlobalApplicationHelper.setUpLanguageMap()

        CrashlyticsHolder.sendLog("GlobalApplication, setting up all Bridges is complete")
        // The helper's general onCreate runs in every process, then the main-process hook runs
        // only where the bridges were set up, after them.
        GlobalApplicationHelper.onCreate(this)

        if (isMainProcess) {
            GlobalApplicationHelper.onCreateMainProcess(this)
        }
    }
}
