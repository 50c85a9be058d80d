/*
 * Implements the host-side callbacks that React Native screens reach through RnHelper: navigation,
 * web views, deep links, key-value storage, flags, theme and performance timing. Most calls reach
 * the app through the MainActivity behind a context or activity and its NavController, and they do
 * nothing when there is none. Services come from Koin at call time, except MetricsUtils, which is
 * fetched once lazily. initializePerformanceMetrics and trackGAEvent share the screen name field
 * and are meant to be called in that order.
 */
package com.lannotix.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.chat.ava.model.AVAEncryptedAPIResponse
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.safeNavigate
import com.lannotix.mobile.GlobalApplication
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.rn.RnHelper
import com.lannotix.rn.models.SearchFlight
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.google.android.gms.analytics.Tracker
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import webview.WebViewOpenRunnable

class RnBridgeImpl : RnHelper.Bridge {

    override fun getCultureCodeForPWA(): String {
        return AppUtils.getCultureCodeForPWA(KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java))
    }

    override fun getDefaultTracker(context: Context?): Tracker? {
        // Returns the app-wide tracker only when the context's application is GlobalApplication. A
        // null or other context yields null.
        return (context?.applicationContext as? GlobalApplication)?.let { GlobalApplication.defaultTracker }
    }

    override suspend fun getKeyValue(key: String): String? {
        // The result is null if the key is absent or either nested value is null.
        return KoinJavaComponent.get<KeyValueRepository>(KeyValueRepository::class.java).get(key)?.value?.value
    }

    override fun getMobileDetailsForGTMTrackingInBookingAndMMBPaymentWeb(): JSONObject {
        return GTMUtil.getMobileDetailsForGTMTrackingInBookingAndMMBPaymentWeb(KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).sharedPreference)
    }

    override fun isDarkMode(): Boolean {
        // A null answer from the client manager counts as light mode.
        return KoinJavaComponent.get<PhoenixClientManager>(PhoenixClientManager::class.java).isInDarkTheme() ?: false
    }

    override fun openAVAChat(context: Context, cipherText: String, intentName: String) {
        AppUtils.openAVAChat(context, cipherText, intentName, "")
    }

    override fun openBoardingPass(
        context: Context,
        pnr: String,
        lastName: String,
        journeyIndex: Int
    ) {
        context.mainActivity()?.fetchBoardingPassRevamp(pnr, lastName, "", "", "");
    }

    override fun openCheckIn(
        context: Context,
        pnr: String,
        lastName: String,
        journeyIndex: Int
    ) {
        context.mainActivity()?.openCheckIn(pnr, lastName, journeyIndex)
    }

    override fun openReactFragment(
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
    ) {
        // Every argument goes unchanged, nulls included, to the global action for the React Native
        // fragment. Nothing happens with a null context or no MainActivity.
        context?.mainActivity()?.navController?.safeNavigate(NavGraphDirections.actionGlobalToRnFragment(widget,deeplink,orderId,omskey,pnr,lastName,journeyType,
            segment, passenger, passengerType, openBagTag, channelHash, feedbackKey, feedbackToken, boardingpassParams))
    }

    override fun openUrl(
        context: Context,
        title: String,
        url: String,
        isPWA: Boolean,
        allowCurrencyChange: Boolean
    ) {
        // PWA pages open in the in-app web view, posted to the main looper so the web view is
        // built on the UI thread. Other URLs go to a new DeepLinkRouter along with the title.
        if (isPWA)
            Handler(Looper.getMainLooper()).post {
                openChatTab(
                    context,
                    allowCurrencyChange,
                    url,
                    title
                )
            }
        else {
            DeepLinkRouter().route(context,url, title)
        }
    }

    override fun popCurrentReactFragment(context: Context) {
        // Pops the top back-stack entry, or does nothing without a MainActivity.
        context.mainActivity()?.navController?.popBackStack()
    }

    override fun redirectToHomePage(context: Context) {
        // With inclusive false, mainFragment stays as the top entry. If mainFragment is not on the
        // stack, nothing is popped.
        context.mainActivity()?.navController?.popBackStack(R.id.mainFragment, false)
    }

    override suspend fun saveKeyValue(key: String, value: String) {
        KoinJavaComponent.get<KeyValueRepository>(KeyValueRepository::class.java).save(key, value)
    }

    override fun webViewOpenFromRN(
        context: Context,
        url: String,
        title: String,
        isPWABooking: Boolean?,
        isContainAirAsiaRedirection: Boolean?,
        cnDisclaimerTitle: String?,
        cnDisclaimerDesc: String?,
        extraString: String?,
        allowCurrencyChange: Boolean
    ) {
        // The web view has to be opened on the main thread
        Handler(Looper.getMainLooper()).post(
            WebViewOpenRunnable(
                context, url, title, isPWABooking,
                isContainAirAsiaRedirection, cnDisclaimerTitle, cnDisclaimerDesc, extraString, allowCurrencyChange
            )
        )
    }

    /** A PWA page of the React Native screens opens in the web view as a booking page. */
    private fun openChatTab(context: Context, allowCurrencyChange: Boolean, url: String, title: String) {
        // This runs directly rather than posting, so it relies on openUrl having already moved to
        // the main looper. The true argument is isPWABooking, and the redirection and disclaimer
        // arguments stay null.
        WebViewOpenRunnable(context, url, title, true, null, null, null, null, allowCurrencyChange).run()
    }

    override fun openDeeplink(context: Context, url: String) {
        DeepLinkRouter().route(context, url)
    }

    override fun openCheckInV2(context: Context, url: String) {
        DeepLinkRouter().redirectToCheckIn(context, Uri.parse(url))
    }

    /** The React Native packages of the app: the core modules (RnHelper adds the app's own). */
    override val packageList: ArrayList<ReactPackage>
        get() = arrayListOf(MainReactPackage())

    override fun isSSOV3FlagEnabled(): Boolean = CoreManager.isFlagEnabled("enable_sso_client_v3")

    /** Opens the personal info page; the callback runs once the user has left it. */
    override fun openProfileInfoPage(activity: Activity, onProfileInfoClosed: (Any) -> Unit) {
        // When there is no MainActivity, this returns without navigating, and the callback is
        // never called.
        val navController = activity.mainActivity()?.navController ?: return
        navController.safeNavigate(NavGraphDirections.actionGlobalAccountV2PersonalInfo())
        // Read right after navigating, so the listener can compare later destinations with the
        // page that was just opened.
        val infoPage = navController.currentDestination?.id
        // Adding a listener makes NavController report the current destination at once. That
        // destination matches infoPage, so only a later change fires the callback.
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                if (destination.id != infoPage) {
                    // The listener removes itself before calling back, so the callback runs once.
                    // It fires on the first move away from the info page, back or forward.
                    controller.removeOnDestinationChangedListener(this)
                    onProfileInfoClosed(Unit)
                }
            }
        })
    }

    /** Opens the chat with the assistant with the encrypted user data, or without it on an error. */
    override fun openAva(activity: Activity?, avaResponse: Resource<AVAEncryptedAPIResponse>?, intentName: String?) {
        if (activity == null || avaResponse == null) return
        when (avaResponse.status) {
            Resource.Status.SUCCESS -> AppUtils.openAVAChat(
                activity, avaResponse.data?.ciphertext?.takeIf { it.isSet() } ?: "", intentName ?: "", ""
            )
            Resource.Status.ERROR -> AppUtils.openAVAChat(activity, "", "", "")
            else -> Unit
        }
    }

    override fun openPWADeepLink(activity: Activity, url: String?, searchFlight: SearchFlight) {
        DeepLinkRouter().route(activity, url, "")
    }

    /** Leaves the React Native screen that asked to go back. */
    override fun goBack() {
        // The caller passes no activity, so it is taken from the React host's current context. If
        // no context or activity is current, nothing happens.
        RnHelper.getReactHost(GlobalApplicationHelper.application).currentReactContext?.currentActivity
            ?.mainActivity()?.navController?.popBackStack()
    }

    /** Back from the React Native screen to the social profile, which loads its data again when shown. */
    override fun refreshSocialProfileData(activity: Activity, onBackPressCallback: (Any) -> Unit) {
        // The callback runs with Unit even when no MainActivity was found and nothing was popped.
        activity.mainActivity()?.navController?.popBackStack()
        onBackPressCallback(Unit)
    }

    /** After an order is confirmed, the orders page opens with the new order. */
    override fun refreshOrdersPage(activity: Activity) {
        activity.mainActivity()?.navController?.safeNavigate(NavGraphDirections.actionGlobalToMyOrders())
    }

    /** Starts timing a React Native screen; trackGAEvent reports it once the screen has loaded. */
    override fun initializePerformanceMetrics(rnScreenName: String?) {
        // A null name falls back to react_native, the same default the field starts with.
        metricsScreenName = rnScreenName ?: "react_native"
        metricsUtils.getStartPerformanceMetrics()
    }

    override fun trackGAEvent() {
        // Reports under the last name set by initializePerformanceMetrics, or react_native if that
        // never ran.
        metricsUtils.trackPerformanceMetrics(metricsScreenName)
    }

    override fun isGooglePlayServiceAvailable(): Boolean = GlobalApplicationHelper.isGooglePlayServicesAvailable()

    /**
     * There is one field for the whole bridge, so it holds only the most recently started screen's
     * name.
     */
    private var metricsScreenName = "react_native"
    /**
     * Fetched from Koin on first use and reused afterwards, so the start and track calls reach the
     * same instance.
     */
    private val metricsUtils: MetricsUtils by lazy { KoinJavaComponent.get<MetricsUtils>(MetricsUtils::class.java) }
}
