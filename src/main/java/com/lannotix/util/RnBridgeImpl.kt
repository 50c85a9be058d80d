package com.lannotix.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.safeNavigate
import com.lannotix.mobile.GlobalApplication
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.rn.RnHelper
import com.google.android.gms.analytics.Tracker
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import webview.WebViewOpenRunnable

class RnBridgeImpl : RnHelper.Bridge {

    override fun getCultureCodeForPWA(): String {
        return AppUtils.getCultureCodeForPWA(KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java))
    }

    /**
     * Null when the context is null or its application is not a GlobalApplication.
     */
    override fun getDefaultTracker(context: Context?): Tracker? {
        return (context?.applicationContext as? GlobalApplication)?.let { GlobalApplication.defaultTracker }
    }

    override suspend fun getKeyValue(key: String): String? {
        // Null when the repository returns no entry or the entry holds no value.
        return KoinJavaComponent.get<KeyValueRepository>(KeyValueRepository::class.java).get(key)?.value?.value
    }

    override fun getMobileDetailsForGTMTrackingInBookingAndMMBPaymentWeb(): JSONObject {
        return GTMUtil.getMobileDetailsForGTMTrackingInBookingAndMMBPaymentWeb(KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).sharedPreference)
    }

    override fun isDarkMode(): Boolean {
        // Falls back to light mode when the theme state is unknown.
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
        journeyType: String?
    ) {
        // Does nothing when the context is null or does not resolve to the main activity with a
        // nav controller.
        context?.mainActivity()?.navController?.safeNavigate(NavGraphDirections.actionGlobalToRnFragment(widget,deeplink,orderId,omskey,pnr,lastName,journeyType))
    }

    override fun openUrl(
        context: Context,
        title: String,
        url: String,
        isPWA: Boolean,
        allowCurrencyChange: Boolean
    ) {
        // The PWA path is posted to the main looper, so it runs later on the main thread. The
        // other path routes immediately on the caller's thread.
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
        // Pops whatever destination is on top of the back stack.
        context.mainActivity()?.navController?.popBackStack()
    }

    override fun redirectToHomePage(context: Context) {
        // Pops back to the main fragment and keeps it on the stack, because inclusive is false.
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
}
