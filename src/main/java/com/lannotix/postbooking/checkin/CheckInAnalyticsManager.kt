package com.lannotix.postbooking.checkin

import android.net.Uri
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.Event
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The check-in analytics events: the auto check-in switch, the auto check-in push that opened the
 * app, and the bag tag QR of a boarding pass. Others reach the shared wrapper through it.
 */
object CheckInAnalyticsManager : KoinComponent {
    val analyticsWrapper: AnalyticsWrapper by inject()

    fun trackAutoCheckinToggle(isChecked: Boolean) {
        analyticsWrapper.trackEvent(
            Event(eventCategory = "check-in", eventName = "auto_checkin_toggle", eventLabel = if (isChecked) "on" else "off")
        )
    }

    /** Only a launch that carries a link (a push notification's) is tracked. */
    fun trackAutoCheckinPushNotification(uri: Uri?) {
        uri ?: return
        analyticsWrapper.trackAutoCheckinPushNotification(uri.toString())
    }

    fun trackOpenBagTagQr() {
        analyticsWrapper.trackEvent(Event(eventCategory = "boarding pass", eventName = "open_bag_tag_qr"))
    }
}
