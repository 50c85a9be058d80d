package com.tallenix.mobileid.sdk.services.events

import com.tallenix.mobileid.sdk.core.performance.IPerformanceEvent

/**
 * Name and task come straight from the enum entry, e.g. LogService gives "LOG" and "SERVICE".
 */
internal abstract class PerformanceEvent(private val event: PerformanceEventType) :
    IPerformanceEvent {
    override fun getPerformanceEventName(): String {
        return event.type
    }

    override fun getPerformanceEventTask(): String {
        return event.task
    }

    /**
     * No tags are attached to these events.
     */
    override fun getTags(): Map<String, String>? {
        return null
    }
}
