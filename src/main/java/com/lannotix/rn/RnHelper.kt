/*
 * Sets up React Native, gives out its host objects, opens React screens and passes activity
 * results down through nested fragments. The two host fields are shared for the whole process.
 * Each is built on first request and then reused, and the ReactHost is built from the
 * ReactNativeHost. Work that belongs to the app goes through the Bridge, which the app assigns.
 * initialize has to run first, because goToReactNativePage does nothing until SoLoader is
 * initialized. initialize can also swap React's OkHttp client factory, depending on the build type
 * and flags.
 */
package com.lannotix.rn

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.rn.helper.ReactCookieJarContainerWrapper
import com.lannotix.rn.models.SearchFlight
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.google.android.gms.analytics.Tracker
import okhttp3.OkHttpClient
import org.json.JSONObject
import unnamed.AdsHelper
import java.io.IOException

object RnHelper {
    private var reactNativeHost: DefaultReactNativeHost? = null
    private var reactHost: ReactHost? = null
    /**
     * Assigned by the app. While it is null, every call made through it here is skipped, and
     * getPackageList returns null.
     */
    var bridge: Bridge? = null

    /**
     * Callbacks the app supplies for navigation, storage, tracking and settings. This object
     * itself uses only packageList, initializePerformanceMetrics, openReactFragment and
     * trackGAEvent.
     */
    interface Bridge {
        fun webViewOpenFromRN(
            context: Context, url: String, title: String, isPWABooking: Boolean?,
            isContainAirAsiaRedirection: Boolean? = null,
            cnDisclaimerTitle: String? = null,
            cnDisclaimerDesc: String? = null,
            extraString: String? = null,
            allowCurrencyChange: Boolean = false
        )

        fun openUrl(context: Context, title: String, url: String, isPWA: Boolean, allowCurrencyChange: Boolean)
        fun redirectToHomePage(context: Context)
        fun openCheckIn(context: Context, pnr: String, lastName: String, journeyIndex: Int)
        fun openBoardingPass(context: Context, pnr: String, lastName: String, journeyIndex: Int)
        fun openDeeplink(context: Context, url: String)
        fun openCheckInV2(context: Context, url: String)
        fun getCultureCodeForPWA(): String
        fun getMobileDetailsForGTMTrackingInBookingAndMMBPaymentWeb(): JSONObject
        /**
         * These storage calls suspend, so callers must run them inside a coroutine.
         */
        suspend fun getKeyValue(key: String): String?
        suspend fun saveKeyValue(key: String, value: String)
        fun popCurrentReactFragment(context: Context)
        fun openReactFragment(
            context: Context?,
            widget: String?,
            deeplink: String?,
            orderId: String?,
            omskey: String?,
            pnr: String?,
            lastName: String?,
            journeyType: String?,
            segment: String?,
            passenger: String?,
            passengerType: String?,
            openBagTag: Boolean,
            channelHash: String?,
            feedbackKey: String?,
            feedbackToken: String?,
            boardingpassParams: String?
        )

        val packageList: ArrayList<ReactPackage>
        fun isSSOV3FlagEnabled(): Boolean
        fun openProfileInfoPage(activity: Activity, onProfileInfoClosed: (Any) -> Unit)
        fun openAVAChat(context: Context, cipherText: String, intentName: String)
        fun openAva(activity: Activity?, avaResponse: Resource<AVAEncryptedAPIResponse>?, intentName: String?)
        fun openPWADeepLink(activity: Activity, url: String?, searchFlight: SearchFlight)
        fun goBack()
        fun refreshSocialProfileData(activity: Activity, onBackPressCallback: (Any) -> Unit)
        fun refreshOrdersPage(activity: Activity)
        fun getDefaultTracker(context: Context?): Tracker?
        fun isDarkMode(): Boolean
        fun initializePerformanceMetrics(rnScreenName: String?)
        fun trackGAEvent()
        fun isGooglePlayServiceAvailable(): Boolean
    }

    @JvmStatic
    fun getReactHost(application: Application): ReactHost {
        return reactHost ?: synchronized(this) {
            DefaultReactHost.getDefaultReactHost(
                application, getReactNativeHost(application)
            ).also { reactHost = it }
        }
    }

    @JvmStatic
    fun getReactNativeHost(application: Application): ReactNativeHost {
        // Returns the cached host, or builds an anonymous DefaultReactNativeHost under a lock on
        // this object and stores it in the field.
        return reactNativeHost ?: synchronized(this) {
            object : DefaultReactNativeHost(application) {

                /**
                 * Package list comes from getPackageList, and a null list is passed on unchanged.
                 */
                override fun getPackages(): ArrayList<ReactPackage>? {
                    return getPackageList(this.application)
                }

                override fun getJSMainModuleName(): String {
                    return "index"
                }

                /**
                 * Developer support is turned on only when CoreManager reports a debug build.
                 */
                override fun getUseDeveloperSupport(): Boolean {
                    return CoreManager.isDebug()
                }

                override val isHermesEnabled: Boolean?
                    get() = true

                /**
                 * New architecture is always on here, which matches initialize loading
                 * DefaultNewArchitectureEntryPoint.
                 */
                override val isNewArchEnabled: Boolean
                    get() = true
            }.also { reactNativeHost = it }
        }
    }

    /**
     * Adds a ModulePackages, plus the ads package when AdsHelper returns one, to the list from
     * bridge.packageList, and returns that same list reference. With a null bridge or a null list,
     * nothing is added and null comes back.
     */
    fun getPackageList(application: Application): ArrayList<ReactPackage>? {
        val packagesList = bridge?.packageList
        packagesList?.add(ModulePackages())
        AdsHelper.getReactNativeGoogleMobileAdsPackage()?.let {
            packagesList?.apply { add(it) }
        }
        return packagesList
    }

    /**
     * Returns at once if SoLoader has not been initialized, so initialize must have run first.
     * Otherwise it starts performance metrics under the widget name and hands every argument,
     * unchanged and in order, to the bridge's openReactFragment.
     */
    fun goToReactNativePage(
        context: Context,
        widget: String? = null,
        deeplink: String? = null,
        orderId: String? = null,
        omskey: String? = null,
        pnr: String? = null,
        lastName: String? = null,
        journeyType: String? = null,
        segment: String? = null,
        passenger: String? = null,
        passengerType: String? = null,
        openBagTag: Boolean = false,
        channelHash: String? = null,
        feedbackKey: String? = null,
        feedbackToken: String? = null,
        boardingpassParams: String? = null
    ) {
        if (!SoLoader.isInitialized()) return


        bridge?.initializePerformanceMetrics(widget)

        bridge?.openReactFragment(
            context,
            widget,
            deeplink,
            orderId,
            omskey,
            pnr,
            lastName,
            journeyType,
            segment,
            passenger,
            passengerType,
            openBagTag,
            channelHash,
            feedbackKey,
            feedbackToken,
            boardingpassParams
        )
    }

    /**
     * SoLoader loads the native libraries before the new-architecture entry point is loaded. The
     * OkHttp factory only affects network clients that are created after it is set.
     */
    @Throws(IOException::class)
    fun initialize(application: Application) {
        bridge?.initializePerformanceMetrics("soloader_init")
        SoLoader.init(application, OpenSourceMergedSoMapping)
        DefaultNewArchitectureEntryPoint.load()
        // The custom factory is installed in every non-production build, and in production only
        // when the cookie flag is on. For example, production with the flag off keeps React's
        // default client factory.
        if (!CoreManager.isProductionRelease || CoreManager.isFlagEnabled(
                "enable_rn_cookie_fix"
            )
        ) {
            OkHttpClientProvider.setOkHttpClientFactory(CustomNetworkModule())
        }
        bridge?.trackGAEvent()
    }

    /**
     * Starts from React's own client builder and adds only what the flags allow.
     */
    class CustomNetworkModule : OkHttpClientFactory {
        override fun createNewNetworkModuleClient(): OkHttpClient {
            val builder = OkHttpClientProvider.createClientBuilder()
            // Cookie jar is replaced only when the flag is on. So a non-production build with the
            // flag off still gets this factory, but keeps the default cookie jar.
            if (CoreManager.isFlagEnabled(
                    "enable_rn_cookie_fix"
                )
            ) builder.cookieJar(ReactCookieJarContainerWrapper())
            // Global interceptors are added only outside production and with the flag on, in the
            // order CoreManager lists them.
            if (!CoreManager.isProductionRelease && CoreManager.isFlagEnabled(
                    "enable_chucker_rn"
                )
            )
                CoreManager.getGlobalInterceptors().forEach { interceptor ->
                    builder.addInterceptor(interceptor)
                }
            return builder.build()
        }

    }

    /**
     * Walks the tree depth first: each added fragment receives the result, then its child
     * fragments do. A fragment that is not added is skipped, and so is its whole subtree.
     */
    private fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?, fm: FragmentManager) {
        for (fragment in fm.fragments) {
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
                dispatchActivityResult(requestCode, resultCode, data, fragment.childFragmentManager)
            }
        }
    }

    /**
     * Starts from the activity's top-level fragment manager, so fragments nested at any depth
     * under added parents also receive the result.
     */
    @JvmStatic
    fun forwardActivityResultToFragments(
        activity: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        dispatchActivityResult(requestCode, resultCode, data, activity.supportFragmentManager)
    }

}
