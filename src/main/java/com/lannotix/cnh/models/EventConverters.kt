/*
 * Converts Event values, singly or in arrays, to and from JSON, using the same serializer objects
 * as the EmailRequest converters.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun Event.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(Event.serializer(), this)
}

/**
 * asList wraps the array as a List so that ListSerializer can write it as a JSON array.
 */
fun Event.Companion.toJson(array: Array<Event>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.asList())
}

/**
 * A null input decodes as "{}"; both Event fields default to null, so the result is an Event with
 * no name and no params.
 */
fun Event.Companion.fromJson(json: String?): Event {
    return sendNotificationRequestJsonSerializer.decodeFromString(serializer(), json ?: "{}")
}

/**
 * A null input gives an empty array.
 */
fun Event.Companion.fromJsonArray(json: String?): Array<Event> {
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]")
        .toTypedArray()
}

fun Event.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(Event.serializer(), this)
}
