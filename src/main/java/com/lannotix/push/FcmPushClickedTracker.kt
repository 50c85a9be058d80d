/*
 * Reports a push-notification click to analytics only when the tapped deeplink has shouldTrack set
 * to true; a null deeplink or an absent flag records nothing.
 */
package com.lannotix.push

import android.net.Uri
import com.lannotix.analytics.AnalyticsWrapper

class FcmPushClickedTracker(private val analyticsWrapper: AnalyticsWrapper) {

    fun trackPushNotificationClickedEvent(deeplink: Uri?) {
        deeplink?.let {
            val shouldTrack = deeplink.getBooleanQueryParameter(
                "shouldTrack",
                false
            )
            if (shouldTrack) {
                val label =
                    deeplink.getQueryParameter("label") ?: ""
                analyticsWrapper.trackPushNotificationClickedEvent(label = label)
            }
        }
    }
}
