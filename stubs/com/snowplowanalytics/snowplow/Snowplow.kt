/*
 * Stand-in for the Snowplow tracker SDK (v2+ API, served nowhere): only what SnowplowManger calls.
 * A tracker keeps the events it is given in memory, in order; nothing is sent anywhere.
 */
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.network.HttpMethod

object Snowplow {
    private val trackers = linkedMapOf<String, TrackerController>()

    fun createTracker(context: Context, namespace: String, endpoint: String, method: HttpMethod): TrackerController =
        synchronized(trackers) { trackers.getOrPut(namespace) { TrackerController(namespace, endpoint, method) } }
}
