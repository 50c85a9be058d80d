/*
 * Base for service performance events. The subclass's PerformanceEventType supplies the name and
 * task (LogService gives LOG and SERVICE), and tags are always null.
 */
package com.tallenix.mobileid.sdk.services.events

import com.tallenix.mobileid.sdk.core.performance.IPerformanceEvent

internal abstract class PerformanceEvent(private val eventType: PerformanceEventType) :
    IPerformanceEvent {
    override val performanceEventName: String
        get() = eventType.type

    override val performanceEventTask: String
        get() = eventType.task

    override val tags: Map<String, String>?
        get() = null
}
