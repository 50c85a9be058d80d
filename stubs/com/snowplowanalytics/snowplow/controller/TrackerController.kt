/* Stand-in for Snowplow's TrackerController (see com.snowplowanalytics.snowplow.Snowplow). */
package com.snowplowanalytics.snowplow.controller

import com.snowplowanalytics.snowplow.event.Event
import com.snowplowanalytics.snowplow.network.HttpMethod

class TrackerController(val namespace: String, val endpoint: String, val method: HttpMethod) {
    val events = mutableListOf<Event>()

    /**
     * The event is only stored here, while Snowplow's tracker sends events to the collector
     * endpoint.
     */
    fun track(event: Event): java.util.UUID {
        synchronized(events) { events += event }
        return java.util.UUID.randomUUID()
    }
}
