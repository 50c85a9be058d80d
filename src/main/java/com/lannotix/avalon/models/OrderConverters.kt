/*
 * Turns Order values to and from JSON text with actionJsonSerializer, and uses
 * actionJsonPrettySerializer when indented output is wanted; single orders and arrays are both
 * handled.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Order Type Conversion Converters
 */

fun Order.Companion.fromJson(json: String?): Order {
    // A null input is decoded as an empty JSON object, and malformed text makes the decoder throw.
    return actionJsonSerializer.decodeFromString(json ?: "{}")
}

fun Order.Companion.fromJsonArray(json: String?): Array<Order> {
    return actionJsonSerializer.decodeFromString(ListSerializer(Order.serializer()), json ?: "[]").toTypedArray()
}

fun Order.toJson(): String {
    return actionJsonSerializer.encodeToString(Order.serializer(), this)
}

fun Order.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(Order.serializer(), this)
}

fun Order.Companion.toJson(array: Array<Order>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(Order.serializer()), array.toList())
}
