/*
 * Converts EstimatedTime values and arrays to and from JSON text with the shared
 * actionJsonSerializer, or the pretty variant for readable output; arrays are encoded and decoded
 * as JSON lists.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * JSON text extension methods
 */
fun EstimatedTime.toJson(): String {
    return actionJsonSerializer.encodeToString(EstimatedTime.serializer(), this)
}

fun EstimatedTime.Companion.toJson(array: Array<EstimatedTime>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(EstimatedTime.serializer()), array.toList())
}

fun EstimatedTime.Companion.fromJson(json: String?): EstimatedTime {
    return actionJsonSerializer.decodeFromString(EstimatedTime.serializer(), json ?: "{}")
}

/**
 * Null input decodes as an empty list, giving an empty array rather than an error.
 */
fun EstimatedTime.Companion.fromJsonArray(json: String?): Array<EstimatedTime> {
    return actionJsonSerializer.decodeFromString(ListSerializer(EstimatedTime.serializer()), json ?: "[]").toTypedArray()
}

fun EstimatedTime.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(EstimatedTime.serializer(), this)
}
