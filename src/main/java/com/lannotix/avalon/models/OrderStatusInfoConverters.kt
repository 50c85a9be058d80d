/*
 * Converts OrderStatusInfo values to and from JSON text through the shared actionJsonSerializer,
 * or actionJsonPrettySerializer for indented output, using the generated serializer wrapped in
 * ListSerializer for arrays.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// region instance JSON conversions
fun OrderStatusInfo.toJson(): String {
    return actionJsonSerializer.encodeToString(OrderStatusInfo.serializer(), this)
}

fun OrderStatusInfo.Companion.toJson(array: Array<OrderStatusInfo>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(OrderStatusInfo.serializer()), array.toList())
}

fun OrderStatusInfo.Companion.fromJson(json: String?): OrderStatusInfo {
    // A null input is decoded as an empty object, so both lists keep their null defaults.
    val input = json ?: "{}"
    val module = actionJsonSerializer.serializersModule

    return actionJsonSerializer.decodeFromString(OrderStatusInfo.serializer(), input)
}

fun OrderStatusInfo.Companion.fromJsonArray(json: String?): Array<OrderStatusInfo> {
    // A null input is decoded as an empty list, giving an empty array.
    val input = json ?: "[]"

    return actionJsonSerializer.decodeFromString(ListSerializer(OrderStatusInfo.serializer()), input).toTypedArray()
}

fun OrderStatusInfo.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(OrderStatusInfo.serializer(), this)
}
// endregion
