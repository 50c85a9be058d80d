/*
 * Sends structured events and screen views to a Snowplow tracker. Both are gated by a provider set
 * through the companion's setBridge, which is shared by all instances. Tracking happens only when
 * the provider answers true, so a missing provider or a null answer sends nothing. The tracker is
 * created lazily on the first allowed call and then reused by both methods.
 */
package com.lannotix.analytics

import android.content.Context

import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.network.HttpMethod

import java.util.UUID

class SnowplowManger(private val context: Context) {

    private var tracker: TrackerController? = null

    companion object {
        private var coreManagerProvider: CoreManagerProvider?= null
        fun setBridge(coreManagerProvider: CoreManagerProvider?) {
            this.coreManagerProvider = coreManagerProvider
        }
        interface CoreManagerProvider{
            fun isSnowPlowEnabled():Boolean?
        }
    }

    fun trackEvent(event: Event) {
        if (coreManagerProvider?.isSnowPlowEnabled() == true) {
            // A null or blank category is sent as the text null. A value that does not parse as a
            // number, such as 12a, goes out as null.
            val structured = Structured(
                category = event.category.takeIf { !it.isNullOrBlank() } ?: "null",
                action = event.action
            )
                .label(event.label)
                .property(event.lob)
                .value(event.value?.toDoubleOrNull())

            if (tracker == null) {
                tracker = Snowplow.createTracker(
                    context,
                    namespace = "appTracker",
                    endpoint = "https://track.example",
                    method = HttpMethod.POST
                )
            }

            tracker?.track(structured)
        }
    }

    fun trackScreenEvent(screenName: String) {
        if (coreManagerProvider?.isSnowPlowEnabled() == true) {
            // A blank name becomes the text null, and each view gets a fresh random UUID as its
            // id.
            val screenView = ScreenView(
                screenName.takeIf { it.isNotBlank() } ?: "null",
                UUID.randomUUID()
            )

            if (tracker == null) {
                tracker = Snowplow.createTracker(
                    context,
                    namespace = "appTracker",
                    endpoint = "https://track.example",
                    method = HttpMethod.POST
                )
            }

            tracker?.track(screenView)
        }
    }
}
