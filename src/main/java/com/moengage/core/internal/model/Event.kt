/*
 * Holds a named event with JSON attributes. At construction it derives a data-point JSON string, a
 * timestamp and an interactive flag.
 */
package com.moengage.core.internal.model

import com.moengage.core.internal.CoreEvaluator
import com.moengage.core.internal.data.events.getDataPointJson
import com.moengage.core.internal.serializers.JSONObjectSerializer
import com.moengage.core.internal.utils.currentMillis
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.json.JSONObject

@Serializable
class Event(
    val name: String,
    @Serializable(JSONObjectSerializer::class)
    val attributes: JSONObject,
) {
    /**
     * Excluded from serialization, so this value is rebuilt from the name and attributes by its
     * initializer.
     */
    @Transient
    val dataPoint: String = getDataPointJson(name, attributes).toString()

    /**
     * Set from the clock when the object is built, not when the event is sent.
     */
    val time: Long = currentMillis()

    /**
     * Must stay after the data-point field, because properties initialize in declaration order and
     * this line reads it.
     */
    val isInteractiveEvent: Boolean = CoreEvaluator().isInteractiveEvent(dataPoint)

    override fun toString(): String {
        return "Event{" +
            "name='" + name + '\'' +
            ", attributes=" + attributes +
            ", isInteractiveEvent=" + isInteractiveEvent +
            '}'
    }
}
