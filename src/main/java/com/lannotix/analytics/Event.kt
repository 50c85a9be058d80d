package com.lannotix.analytics

import android.os.Bundle

/**
 * One analytics event: its category, its action (the event name), a label and value, and the
 * line of business. Firebase gets it as a bundle, the other trackers as a map.
 */
data class Event(
    val eventCategory: String? = null,
    val eventName: String,
    val eventLabel: String? = null,
    val eventValue: String? = null,
    val eventLob: String? = null,
) {
    val category: String? get() = eventCategory
    val action: String get() = eventName
    val label: String? get() = eventLabel
    val value: String? get() = eventValue
    val lob: String? get() = eventLob

    var appsFlyerId: String? = null

    /** The event's own fields, then the extra properties; null values are left out. */
    fun toMap(eventProperties: Map<String, Any?>? = null): Map<String, Any> {
        val map = linkedMapOf<String, Any>()
        category?.let { map["category"] = it }
        map["action"] = action
        label?.let { map["label"] = it }
        value?.let { map["value"] = it }
        lob?.let { map["lob"] = it }
        appsFlyerId?.let { map["appsFlyerId"] = it }
        eventProperties?.forEach { (key, v) -> if (v != null) map[key] = v }
        return map
    }

    fun toBundle(eventProperties: Map<String, Any?>? = null): Bundle = Bundle().apply {
        toMap(eventProperties).forEach { (key, v) ->
            when (v) {
                is Int -> putInt(key, v)
                is Long -> putLong(key, v)
                is Double -> putDouble(key, v)
                is Boolean -> putBoolean(key, v)
                else -> putString(key, v.toString())
            }
        }
    }
}
