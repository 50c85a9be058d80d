/*
 * Converts OrderData to and from JSON using the shared actionJsonSerializer, with
 * actionJsonPrettySerializer for indented text, for both single values and arrays.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * OrderData Type Conversion Converters
 */

fun OrderData.Companion.fromJson(json: String?): OrderData {
    // The target type is taken from the return type, and a null argument falls back to an empty
    // JSON object.
    return actionJsonSerializer.decodeFromString(json ?: "{}")
}

fun OrderData.Companion.fromJsonArray(json: String?): Array<OrderData> {
    // A null argument becomes "[]", so the result is an empty array rather than null.
    return actionJsonSerializer.decodeFromString(ListSerializer(OrderData.serializer()), json ?: "[]").toTypedArray()
}

fun OrderData.toJson(): String {
    return actionJsonSerializer.encodeToString(OrderData.serializer(), this)
}

fun OrderData.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(OrderData.serializer(), this)
}

fun OrderData.Companion.toJson(array: Array<OrderData>): String {
    // The array is turned into a List because ListSerializer encodes lists.
    return actionJsonSerializer.encodeToString(ListSerializer(OrderData.serializer()), array.toList())
}
