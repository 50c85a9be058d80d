/*
 * Extension functions turn OrdersItem values and arrays into JSON text and back through the shared
 * actionJsonSerializer, with a pretty-printed single-item form via actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

public fun OrdersItem.toJson(): String =
    actionJsonSerializer.encodeToString(OrdersItem.serializer(), this)
/**
 * The array is copied to a list because ListSerializer works on List, not Array.
 */
public fun OrdersItem.Companion.toJson(array: Array<OrdersItem>): String =
    actionJsonSerializer.encodeToString(ListSerializer(OrdersItem.serializer()), array.toList())
/**
 * A null input is decoded as the empty object "{}" instead of returning null.
 */
public fun OrdersItem.Companion.fromJson(json: String?): OrdersItem =
    actionJsonSerializer.decodeFromString(OrdersItem.serializer(), json ?: "{}")
/**
 * A null input is decoded as "[]", yielding an empty array.
 */
public fun OrdersItem.Companion.fromJsonArray(json: String?): Array<OrdersItem> =
    actionJsonSerializer.decodeFromString(ListSerializer(OrdersItem.serializer()), json ?: "[]")
        .toTypedArray()
public fun OrdersItem.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(OrdersItem.serializer(), this)
