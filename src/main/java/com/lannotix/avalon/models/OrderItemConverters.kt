/*
 * Serializes OrderItem to and from JSON through actionJsonSerializer, with
 * actionJsonPrettySerializer for indented text, covering both one item and arrays of items.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * OrderItem Type Conversion Converters
 */

fun OrderItem.Companion.fromJson(json: String?): OrderItem {
    // Null input is read as an empty object "{}", and malformed JSON makes the decoder throw.
    return actionJsonSerializer.decodeFromString(json ?: "{}")
}

fun OrderItem.Companion.fromJsonArray(json: String?): Array<OrderItem> {
    // Null input is read as "[]", so it yields an empty array; the decoded List is then copied
    // into an array.
    return actionJsonSerializer.decodeFromString(ListSerializer(OrderItem.serializer()), json ?: "[]").toTypedArray()
}

fun OrderItem.toJson(): String {
    return actionJsonSerializer.encodeToString(OrderItem.serializer(), this)
}

fun OrderItem.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(OrderItem.serializer(), this)
}

fun OrderItem.Companion.toJson(array: Array<OrderItem>): String {
    // ListSerializer works on lists, so the array is turned into a List before encoding.
    return actionJsonSerializer.encodeToString(ListSerializer(OrderItem.serializer()), array.toList())
}
