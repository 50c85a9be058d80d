/*
 * Forwards app analytics to Firebase Analytics through one FirebaseAnalytics instance taken from
 * the given context. Custom events are stamped with an AppsFlyer UID before Event.toBundle turns
 * them into parameters. Screen views are built directly as a screen_view event. User properties
 * are plain key writes, so a later call to updateUserProperty or updateFacesId replaces what an
 * earlier one set.
 */
package com.lannotix.analytics

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

import java.util.HashMap

class FirebaseAnalyticsManger(val context: Context) {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private val appsFlyerManager = AppsFlyerManager()

    fun trackEvent(event: Event, eventProperties: HashMap<String, Any?>?) {
        // The UID is written onto the event first, so it is already set when toBundle builds the
        // parameters on the next line.
        event.appsFlyerId = appsFlyerManager.getInstance().getAppsFlyerUID(context)
        firebaseAnalytics.logEvent(event.action, event.toBundle(eventProperties))
    }

    fun trackScreenEvent(screenName: String, eventProperties: Map<String, String>?) {
        val bundle = ParametersBuilder().apply {
            // screen_name is put first, so an eventProperties entry with the same key replaces it,
            // because each param call overwrites that bundle key.
            param("screen_name", screenName)
            if (eventProperties != null) {
                for ((key, value) in eventProperties) {
                    param(key, value)
                }
            }
        }.bundle
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Writes the same faces_id property that updateUserProperty sets, so whichever of the two runs
     * last wins.
     */
    fun updateFacesId(facesID: String) {
        firebaseAnalytics.setUserProperty("faces_id", facesID)
    }

    fun updateUserProperty(userProperties: UserProperties) {
        // ssoId serves both as the Firebase user id and, further down, as the sso_id property.
        firebaseAnalytics.setUserId(userProperties.ssoId)
        firebaseAnalytics.setUserProperty("deviceBrand", userProperties.deviceBrand)
        firebaseAnalytics.setUserProperty("deviceModel", userProperties.deviceModel)
        firebaseAnalytics.setUserProperty("deviceID", userProperties.deviceID)
        firebaseAnalytics.setUserProperty("osVersion", userProperties.osVersion)
        firebaseAnalytics.setUserProperty("appVersion", userProperties.appVersion)
        // This value comes from CleverTapHolderHelper rather than from userProperties, which is
        // why the context is needed here.
        firebaseAnalytics.setUserProperty(
            "ct_objectId",
            CleverTapHolderHelper.getCleverTapId(context)
        )
        firebaseAnalytics.setUserProperty(
            "loginStatus",
            if (userProperties.isLogin) "loggedIn" else "Non-loggedIn"
        )
        firebaseAnalytics.setUserProperty("gaClientId", userProperties.gaClientId)
        firebaseAnalytics.setUserProperty("userID", userProperties.userID)
        firebaseAnalytics.setUserProperty("adsId", userProperties.adsId)
        firebaseAnalytics.setUserProperty("faces_id", userProperties.facesId)
        firebaseAnalytics.setUserProperty("walletId", userProperties.walletId)
        firebaseAnalytics.setUserProperty("loyaltyId", userProperties.userLoyalty)
        firebaseAnalytics.setUserProperty("sso_id", userProperties.ssoId)
        firebaseAnalytics.setUserProperty("mcc", userProperties.mcc)
        firebaseAnalytics.setUserProperty("mnc", userProperties.mnc)
        // briraZo is compared with true, so null reports "notInstalled".
        firebaseAnalytics.setUserProperty("briraZo",if((userProperties.briraZo == true)) "installed" else "notInstalled")
        firebaseAnalytics.setUserProperty("currency", userProperties.currency)
        firebaseAnalytics.setUserProperty("station", userProperties.station)
        firebaseAnalytics.setUserProperty("countryCode", userProperties.countryCode)
        firebaseAnalytics.setUserProperty("apps_icon", userProperties.appsIcon)
        firebaseAnalytics.setUserProperty("application_mode", userProperties.applicationMode)

    }
}
