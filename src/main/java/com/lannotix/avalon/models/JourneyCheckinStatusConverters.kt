/*
 * Converts JourneyCheckinStatus values to and from JSON through the shared actionJsonSerializer,
 * or actionJsonPrettySerializer for readable output, for single objects and arrays alike.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun JourneyCheckinStatus.toJson(): String {
    return actionJsonSerializer.encodeToString(JourneyCheckinStatus.serializer(), this)
}

fun JourneyCheckinStatus.Companion.toJson(array: Array<JourneyCheckinStatus>): String {
    // The array is wrapped as a list because the list serializer encodes Lists, which produces a
    // JSON array.
    return actionJsonSerializer.encodeToString(ListSerializer(JourneyCheckinStatus.serializer()), array.asList())
}

fun JourneyCheckinStatus.Companion.fromJson(json: String?): JourneyCheckinStatus {
    // A null input becomes an empty object, so it decodes to an instance holding every constructor
    // default.
    return actionJsonSerializer.decodeFromString(JourneyCheckinStatus.serializer(), json ?: "{}")
}

fun JourneyCheckinStatus.Companion.fromJsonArray(json: String?): Array<JourneyCheckinStatus> {
    // A null input becomes an empty JSON array and yields an empty Kotlin array, not null.
    return actionJsonSerializer.decodeFromString(ListSerializer(JourneyCheckinStatus.serializer()), json ?: "[]").toTypedArray()
}

fun JourneyCheckinStatus.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(JourneyCheckinStatus.serializer(), this)
}
