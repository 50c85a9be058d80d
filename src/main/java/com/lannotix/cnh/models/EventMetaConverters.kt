/*
 * Converts EventMeta values and arrays to and from JSON through the shared
 * sendNotificationRequestJsonSerializer, and pretty-prints single values through
 * sendNotificationRequestJsonPrettySerializer.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun EventMeta.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(EventMeta.serializer(), this)
}

fun EventMeta.Companion.toJson(array: Array<EventMeta>): String {
    // Arrays are turned into a List so that the list serializer writes them as a JSON array.
    return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(EventMeta.serializer()), array.toList())
}

fun EventMeta.Companion.fromJson(json: String?): EventMeta {
    // A null input is decoded as an empty JSON object.
    return sendNotificationRequestJsonSerializer.decodeFromString(EventMeta.serializer(), json ?: "{}")
}

fun EventMeta.Companion.fromJsonArray(json: String?): Array<EventMeta> {
    // A null input is decoded as an empty JSON array, so the result is an empty array.
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(EventMeta.serializer()), json ?: "[]").toTypedArray()
}

fun EventMeta.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(EventMeta.serializer(), this)
}
