/*
 * Serializable holder of an Event with optional session and user property maps; equals, hashCode
 * and toString all cover all three fields, so instances built from equal values match.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class EventMeta(
    val event: Event,
    val session: Map<String, String>? = null,
    val userProperties: Map<String, String>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventMeta) return false
        if (event != other.event) return false
        if (session != other.session) return false
        if (userProperties != other.userProperties) return false
        return true
    }
    override fun hashCode(): Int {
        var result = event.hashCode()
        // Each step multiplies the running hash by 31 and adds the next field's hash; a null map
        // adds 0, the same as an empty map.
        result = 31 * result + (session?.hashCode() ?: 0)
        result = 31 * result + (userProperties?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "EventMeta(event=$event, session=$session, userProperties=$userProperties)"
    }
}
