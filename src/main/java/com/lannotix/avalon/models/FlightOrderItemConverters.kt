/*
 * Converts FlightOrderItem values and arrays to and from JSON text using the shared
 * actionJsonSerializer, or actionJsonPrettySerializer for the pretty form.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun FlightOrderItem.toJson(): String {
    return actionJsonSerializer.encodeToString(FlightOrderItem.serializer(), this)
}

fun FlightOrderItem.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(FlightOrderItem.serializer(), this)
}

/**
 * Null input is decoded as "{}" instead of being rejected.
 */
fun FlightOrderItem.Companion.fromJson(json: String?): FlightOrderItem {
    return actionJsonSerializer.decodeFromString(json ?: "{}")
}

fun FlightOrderItem.Companion.toJson(array: Array<FlightOrderItem>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(FlightOrderItem.serializer()), array.toList())
}

/**
 * Null input becomes "[]", giving an empty array; the decoded list is then copied into a typed
 * array.
 */
fun FlightOrderItem.Companion.fromJsonArray(json: String?): Array<FlightOrderItem> {
    return actionJsonSerializer.decodeFromString(ListSerializer(FlightOrderItem.serializer()), json ?: "[]").toTypedArray()
}
