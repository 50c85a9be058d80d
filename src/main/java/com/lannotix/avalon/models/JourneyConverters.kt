/*
 * Converts Journey values to and from JSON with the same shared serializers and the same null
 * handling as the check-in status converters, so both models encode alike.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun Journey.toJson(): String {
    return actionJsonSerializer.encodeToString(Journey.serializer(), this)
}

fun Journey.Companion.toJson(array: Array<Journey>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(Journey.serializer()), array.asList())
}

fun Journey.Companion.fromJson(json: String?): Journey {
    // A null input is swapped for an empty object, so decoding relies on Journey's field defaults.
    return actionJsonSerializer.decodeFromString(Journey.serializer(), json ?: "{}")
}

fun Journey.Companion.fromJsonArray(json: String?): Array<Journey> {
    // A null input yields an empty array rather than an error.
    return actionJsonSerializer.decodeFromString(ListSerializer(Journey.serializer()), json ?: "[]").toTypedArray()
}

fun Journey.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(Journey.serializer(), this)
}
