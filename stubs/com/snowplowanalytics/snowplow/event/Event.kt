/* Stand-in for Snowplow's events (see com.snowplowanalytics.snowplow.Snowplow). */
package com.snowplowanalytics.snowplow.event

abstract class Event

/**
 * Unlike Snowplow's Structured, which rejects an empty category or action, this accepts any
 * strings.
 */
class Structured(val category: String, val action: String) : Event() {
    var label: String? = null
        private set
    var property: String? = null
        private set
    var value: Double? = null
        private set

    fun label(label: String?) = apply { this.label = label }
    fun property(property: String?) = apply { this.property = property }
    fun value(value: Double?) = apply { this.value = value }
}

class ScreenView(val name: String, val screenId: java.util.UUID) : Event()
