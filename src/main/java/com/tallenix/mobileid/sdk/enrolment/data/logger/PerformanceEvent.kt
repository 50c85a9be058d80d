/*
 * Base for the logger events; it maps a PerformanceEventType to the name and task strings that
 * IPerformanceEvent exposes, and looks them up on each read.
 */
package com.tallenix.mobileid.sdk.enrolment.data.logger

import com.tallenix.mobileid.sdk.core.performance.IPerformanceEvent

abstract class PerformanceEvent(
    private val event: PerformanceEventType
) : IPerformanceEvent {

    override val performanceEventName: String
        get() = event.getType()

    override val performanceEventTask: String
        get() = event.getTask()

    /**
     * Defaults to no tags; subclasses with a hasPreview flag override this.
     */
    override val tags: Map<String, String>?
        get() = null

}
