/*
 * Dispatches splash-screen async results by mode. Modes 0 and 1 forward two kinds of phoenix
 * events to analytics, and mode 2 clears the AppsFlyer OAID after a failure. Any other mode passes
 * an FCM token to CleverTap, the analytics push and the preferences.
 */
package app.callbacks4

import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.analytics.AppsFlyerManager
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.mobile.SplashScreenViewModel
import com.lannotix.phoenix.Event
import timber.log.Timber

class SplashAnalyticsCallback(val viewModel: SplashScreenViewModel, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as Event
                viewModel.getAnalytics().trackEvent(com.lannotix.analytics.Event(
                        eventName = (event.action?.name ?: "")
                        , eventCategory = (event.category), eventLabel = (event.label), eventLob = (event.lob)

                ), phoenixProperties(event.eventMap, event.screenName, event.viewName, event.libraryVersion, event.theme))
            }
            1 -> {
                val event = value as com.lannotix.phoenix.ui.Event

                // These two names go through pushEvent with the raw map instead of trackEvent, so
                // they get no screen, view, version or theme keys.
                if (event.eventName == "aa_all_app_errors" || event.eventName == "aa_all_signup_actions") {
                    viewModel.getAnalytics().pushEvent(event.eventName ?: "", event.eventMap ?: mapOf())
                } else {
                    // The name falls back from the action name to the event name, then to an empty
                    // string.
                    viewModel.getAnalytics().trackEvent(com.lannotix.analytics.Event(
                            eventName = (event.action?.name ?: event.eventName
                            ?: "")
                            , eventCategory = (event.category), eventLabel = (event.label), eventLob = (event.lob)

                    ), phoenixProperties(event.eventMap, event.screenName, event.viewName, event.phoenixVersionName, event.theme))
                }
            }
            2 -> {
                val error = value as Throwable
                (viewModel.appConfigManager.value as AppsFlyerManager).setOaid(null)
                Timber.d("ERROR get huawei adsId: " + error.localizedMessage)
            }
            else -> {
                val fcmKey = value as String?
                CleverTapHolderHelper.sendFcmRegID(fcmKey)
                viewModel.getAnalytics().pushFcmToMoengage(viewModel.getApplicationContext(), fcmKey!!)
                viewModel.preferenceHelper.setC2dmId(fcmKey)
            }
        }
    }
}

/** The phoenix event's own properties, then its screen, view, library version and theme. */
private fun phoenixProperties(eventMap: Map<String, Any>?, screenName: String?, viewName: String?, phoenixVersion: String?, theme: String?): HashMap<String, Any> {
    // Copying leaves the event's own map untouched. A non-null argument overwrites a same-named
    // key, so screen_name "a" in eventMap with screenName "b" yields "b".
    val map = HashMap<String, Any>(eventMap.orEmpty())
    screenName?.let { map["screen_name"] = it }
    viewName?.let { map["view_name"] = it }
    phoenixVersion?.let { map["phoenix_version"] = it }
    theme?.let { map["theme"] = it }
    return map
}
