/*
 * Turns tracked events and user attributes into key-value data maps, wraps each map in an
 * ActionData tagged with its action, and passes it to notifyObservers. notifyObservers walks the
 * shared observer set while holding that set's lock. Each public method catches any Throwable and
 * logs it at level 1 instead of passing it to the caller.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.data.events.transformEventAttributesForEvaluationPackage
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import java.util.Collections
import org.json.JSONObject

internal class ActionNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_ActionNotifier"

    /**
     * The set is synchronized and typed Any?, so null entries can be stored and single add or
     * remove calls are thread-safe on their own.
     */
    private val observers = Collections.synchronizedSet(mutableSetOf<Any?>())

    fun notifyObservers(data: ActionData) {
        try {
            sdkInstance.logger.log {
                tag + " notifyObservers() : Notifying observers - $data"
            }
            // Iterating a synchronized set needs a manual lock on the set itself; without it, a
            // concurrent add or remove could throw ConcurrentModificationException during forEach.
            synchronized(observers) {
                observers.forEach { observer ->
                    // A non-null observer cannot be cast to an observer type; a null one fails on dispatch.
                    if (observer != null) {
                        throw ClassCastException()
                    }
                    try {
                        throw NullPointerException()
                    } catch (t: Throwable) {
                        sdkInstance.logger.log(
                            1, t
                        ) {
                            "$tag notifyObservers() : "
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Failures inside the loop that are not caught by the inner try, and failures in the
            // logging call, land here, so the caller never sees them.
            sdkInstance.logger.log(1, t) {
                "$tag notifyObservers() : "
            }
        }
    }

    fun onEventTracked(event: Event) {
        try {
            // Observers read these exact keys: eventAttributes holds the raw attributes, and
            // eventAttributeTransformed holds the form prepared for the evaluation package.
            val eventData = buildDataMap {
                put("eventName", event.name)
                put("eventAttributes", event.attributes)
                put(
                    "eventAttributeTransformed",
                    transformEventAttributesForEvaluationPackage(event.attributes)
                )
                put("isInteractive", event.isInteractiveEvent)
                // The datapoint string is parsed into JSON here, so a malformed string throws
                // before anything is notified and is then logged by the catch below.
                put("datapoint", JSONObject(event.dataPoint))
            }
            sdkInstance.logger.log {
                tag + " onEventTracked() : Data: $eventData"
            }
            notifyObservers(
                ActionData(
                    action = Action.EVENT_TRACKED,
                    shouldHandleAsync = true,
                    data = eventData
                )
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag onEventTracked() : "
            }
        }
    }

    fun onUserAttributeTracked(attribute: Attribute) {
        try {
            val attributeData = buildDataMap {
                put("name", attribute.name)
                put("value", attribute.value)
                // The data type is derived from the value itself and stored as a string, so
                // observers can read it without inspecting the value.
                put("datatype", getDataType(attribute.value).toString())
            }

            sdkInstance.logger.log {
                tag + " onUserAttributeTracked() : Data: $attributeData"
            }
            notifyObservers(
                ActionData(
                    action = Action.USER_ATTRIBUTE_TRACKED,
                    shouldHandleAsync = true,
                    data = attributeData
                )
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$tag onUserAttributeTracked() : "
            }
        }
    }

}
