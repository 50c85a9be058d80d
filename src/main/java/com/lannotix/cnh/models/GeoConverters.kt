/*
 * Converts Geo values and arrays to and from JSON with the shared
 * sendNotificationRequestJsonSerializer, or its pretty variant for single values; arrays pass
 * through a list serializer.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun Geo.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(Geo.serializer(), this)
}

fun Geo.Companion.toJson(array: Array<Geo>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(Geo.serializer()), array.toList())
}

fun Geo.Companion.fromJson(json: String?): Geo {
    // A null input is decoded as an empty JSON object.
    return sendNotificationRequestJsonSerializer.decodeFromString(Geo.serializer(), json ?: "{}")
}

fun Geo.Companion.fromJsonArray(json: String?): Array<Geo> {
    // A null input is decoded as an empty JSON array, so the result is empty.
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(Geo.serializer()), json ?: "[]").toTypedArray()
}

fun Geo.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(Geo.serializer(), this)
}
