package com.lannotix.mobile

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks4.SplashAnalyticsCallback
import app.callbacks4.SplashInitAction
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.featurediscovery.FeatureDiscoveryViewModel
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.ui.AnalyticsHandler
import com.lannotix.rn.ReactNativeViewModel
import com.lannotix.settings.SettingsViewModel
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.ui.splash.SplashFragment
import com.google.firebase.messaging.FirebaseMessaging
import io.quateza.kmp.core.awaitOrNull
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Drives the splash screen: fetches OTP configuration, runs splash setup,
 * records screen size and launch metrics, and parses URL query strings.
 */
class SplashScreenViewModel(
    application: Application,
    private val configRepository: Lazy<MetricsUtils>,
    private val preferenceHelper: IPreferenceHelper,
    private val featureDiscoveryLazy: Lazy<FeatureDiscoveryFeature>,
    private val authManager: Lazy<SsoClientManager>,
    private val settingsClientManager: Lazy<SettingsFeature>,
    private val paymentClientManager: Lazy<PaymentFeature>,
    private val avalonClientManager: Lazy<AvalonFeature>,
    val shouldFinishSplash: MutableStateFlow<Boolean>
) : AndroidViewModel(application), KoinComponent {

    companion object {
        /**
         * Shared by every instance for the process lifetime. Only trackMemoryEvent sets it, so
         * metrics start again on each call until the first launch is tracked.
         */
        var isInitialised = false
    }

    private fun setupExceptionHandler(): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            CrashlyticsHolder.sendLog(throwable.message.orEmpty())
            // Any uncaught failure in setup still ends the splash, so the screen never waits on a
            // crashed coroutine.
            shouldFinishSplash.value = true
        }
    }

    fun initializePerformanceMetrics() {
        if (!isInitialised) {
            configRepository.value.startPerformanceMetrics
        }
    }

    private fun fetchNearestAirportExceptionHandler(): CoroutineExceptionHandler {
        // Failures here are only logged; they do not end the splash, since this fetch runs
        // alongside setup.
        return CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            CrashlyticsHolder.sendLog(throwable.message.orEmpty())
        }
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
            viewModelScope
                .launch(Dispatchers.IO + fetchNearestAirportExceptionHandler()) {
                    fetchNearestAirportLocation()
                }
            // Sent once the fetch is launched, before it has finished.
            CrashlyticsHolder.sendLog("SplashScreenViewModel, fetchNearestAirportLocation complete")
        }

        // Launched outside viewModelScope, so clearing this ViewModel does not cancel setup.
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

        tryRun(
            onInit = SplashInitAction(splashFragment, 0)
        )
        if (CoreManager.isFlagEnabled("cnh_fcm_delivery_enabled", 1L)) FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(
            true
        )

        if (CoreManager.isFlagEnabled("phoenix_analytics_enabled")) {
            Phoenix
                .setAnalyticsHandler(SplashAnalyticsCallback(this, 0))
        }
        // A failure here is logged and does not stop setup.
        try {
            AnalyticsHandler.setCurrent(SplashAnalyticsCallback(this, 1))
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
            val result = authManager.value.fetchOTPConfiguration(
                arrayOf("phone-verification", "sms-service-provider")
            ).awaitOrNull()
            // A null result or a missing provider counts as disabled.
            val isEnabledForPublic =
                result?.smsServiceProvider?.isEnabledForPublic ?: false
            val isEnabledForUser =
                result?.smsServiceProvider?.isEnabledForUser ?: false
            // The phone-verification enforced-post-login flag is read but not used yet.
            result?.phoneVerification?.isEnforcedPostLogin()
            preferenceHelper.setEnabledOtpFromSsoPublic(isEnabledForPublic)
            preferenceHelper.setEnabledOtpFromSsoUser(isEnabledForUser)
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
            preferenceHelper.setEnabledOtpFromSsoPublic(false)
            preferenceHelper.setEnabledOtpFromSsoUser(false)
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun splitUrlQuery(url: URL): Map<String, String> {

        val query_pairs = LinkedHashMap<String, String>()
        val query = url.query
        // Throws when the URL has no query. Each pair needs an "=": without one, indexOf gives -1
        // and substring throws. For "a=1&b=x%20y" the result is {a=1, b=x y}.
        val pairs = query!!.split("&").toTypedArray()
        for (pair in pairs) {
            val idx = pair.indexOf("=")
            // A repeated key keeps its first position in the map but takes the last value.
            query_pairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] =
                URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
        }
        return query_pairs
    }

    fun lastSetup(splashFragment: SplashFragment, prefs: SharedPreferences) {
        val display =
            splashFragment.activity?.windowManager?.defaultDisplay
        // Stays 0x0 when the fragment has no activity, and that 0x0 is still saved.
        val size = Point()
        // From API 30 the size comes from the current window bounds. Older versions read it from
        // the default display.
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
        // Defaults are written only when the key is absent, so a stored value is never reset.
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

    fun trackMemoryEvent() {
        // Together with the flag set below, appLaunch is tracked at most once per process.
        if (!isInitialised) {
            configRepository.value.trackPerformanceMetrics("appLaunch")
            isInitialised = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        CrashlyticsHolder.sendLog("###SplashScreenViewModel OnCleared is triggered")
    }
}
