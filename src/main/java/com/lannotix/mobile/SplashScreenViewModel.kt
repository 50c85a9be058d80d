package com.lannotix.mobile

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.homepage.repository.HomeRepository
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.sso.location.LocationRepository
import com.lannotix.sso.pn.PushNotificationRepository
import com.lannotix.util.DebugUtil
import com.lannotix.util.GlobalApplicationHelper
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.firebase.messaging.FirebaseMessaging
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class SplashScreenViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    companion object {
        /**
         * Exposed as a plain static field so Java code can read and write it directly.
         */
        @JvmField
        var isInitialised: Boolean = false
    }
    private val analyticsWrapper: AnalyticsWrapper by inject()
    private val appConfigManager: IAppConfigManager by inject()
    private val preferenceHelper: IPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper::class.java)
    private val locationRepository: LocationRepository by inject()
    private val accountManager: AccountClientManager by inject()
    private val homeRepository: HomeRepository by inject()
    private val configRepository: ConfigRepository by inject()
    private val keyValueRepository: KeyValueRepository by inject()
    private val cnhClientManager: CnhClientManager by inject()
    private val settingsClientManager: SettingsClientManager by inject()
    private val paymentClientManager: PaymentClientManager by inject()
    private val featureFlagManager: FeatureFlagManager by inject()
    private val phoenixClientManager: PhoenixClientManager by inject()
    private val avalonClientManager: AvalonClientManager by inject()
    private val pushNotificationRepository: PushNotificationRepository by inject()

    private val _shouldFinishSplash = MutableStateFlow(false)
    val shouldFinishSplash: StateFlow<Boolean> = _shouldFinishSplash

    init {
        CrashlyticsHolder.sendLog("###SplashScreenViewModel is initiated")
    }

    private suspend fun clearHomePage() {
        // Runs the preference writes and the cache clear on the IO dispatcher instead of the
        // caller's thread.
        withContext(Dispatchers.IO) {
            clearHomePageDataAndResetPreferences()
        }
    }

    private suspend fun clearHomePageDataAndResetPreferences() {
        // These three values are reset together with the cached home data so that none of them
        // still refers to data that has been removed.
        preferenceHelper.setXcstraceId("")
        preferenceHelper.setETag("")
        preferenceHelper.setLastModifiedDate("")
        homeRepository.clearCache()
    }

    private suspend fun decryptData(preferences: SharedPreferences) {
        val email = SsoManager.suspendGetUserEmail()
        tryRun {
            SsoManager.decryptPreferences(preferences, email)
        }
    }

    private suspend fun firebaseAnalyticsGetUserInfo(context: Context?) {
        if (context != null) {
            Timber.d("Firebase Analytics get user info")
            val properties = GlobalApplicationHelper.collectUserProperties(context, preferenceHelper)
            analyticsWrapper.trackUserProperties(properties)
        }
    }

    private fun getApsId(preferences: SharedPreferences) {
        val client = AppSet.getClient(applicationContext)
        val appSetIdInfo = client.appSetIdInfo
        // The id is fetched asynchronously and written only on success, so "aps_id" may still be
        // absent when this method returns.
        appSetIdInfo.addOnSuccessListener { info ->
            preferences.edit().putString("aps_id", info.id).apply()
        }
    }

    // Clears the cached home page once per listed app version (remote list plus the built-in one)
    private suspend fun handleClearHomePageOnVersionCodeChange() {
        // Entries come from the remote array, and 4667 is always appended, so it applies even when
        // the array is missing and the list would otherwise be empty.
        val versions = (CoreManager.getJsonArray("clear_cache_for_app_version")?.asList() ?: emptyList()) + 4667
        val appVersionCode = ConstantHolder.getAppVersionCode(applicationContext)
        val cacheClearedVersion = preferenceHelper.getCacheClearedVersion()
        homeRepository.isCached()
        // Clears only when this version is listed and was not already cleared, so it runs once per
        // version. The version is stored before clearing, so a clear that throws is not retried.
        if (versions.contains(appVersionCode) && appVersionCode != cacheClearedVersion) {
            preferenceHelper.setCacheClearVersion(appVersionCode)
            clearHomePageDataAndResetPreferences()
        }
    }

    private fun handleCnh() {
        // Debug mode requires all three: a debug build, developer mode, and the
        // "cnh_debug_enabled" flag.
        val isCnhDebugEnabled = CoreManager.isDebug() && DebugUtil.isDeveloperMode()
                && CoreManager.isFlagEnabled("cnh_debug_enabled")
        Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
            cnhClientManager.init(isCnhDebugEnabled)
        }.onFailure { Timber.e(it) }
        // Debug init runs only if an instance already exists at this point; otherwise it is
        // skipped.
        if (isCnhDebugEnabled) {
            CnhClientManager.getInstanceOrNull()?.let { instance ->
                Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
                    instance.initDebug(applicationContext)
                }
            }
        }
    }

    private suspend fun initialiseChatSdk() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            Timber.d("Firebase token received for chat SDK")
        }
    }

    private fun logDeviceABI() {
        try {
            // The package name must match the build type, since debug builds install under a
            // different id.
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
        if (GlobalApplicationHelper.isGooglePlayServicesAvailable() && context != null) {
            pushNotificationRepository.sendToken(context)
        }
    }

    private fun setAdsId(preferences: SharedPreferences): Job {
        // GlobalScope outlives this ViewModel, and launch runs on Dispatchers.Default, which keeps
        // the blocking advertising-id lookup off the main thread. The returned Job lets the caller
        // wait for the write.
        return GlobalScope.launch {
            val adsId = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
            preferences.edit().putString("ads_id", adsId).apply()
        }
    }

    private fun setAppsFlyerOaid(application: Application) {
        tryRun({ Timber.e(it) }) {
            AppsFlyerLib.getInstance().setCollectOaid(true)
        }
    }
}
