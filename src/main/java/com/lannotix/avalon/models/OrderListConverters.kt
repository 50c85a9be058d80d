/*
 * Converts OrderList values to and from JSON through the shared actionJsonSerializer and
 * actionJsonPrettySerializer, for single values and for arrays encoded as JSON lists.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

///
/// Public functions for [OrderList]
///
fun OrderList.toJson(): String = actionJsonSerializer.encodeToString(OrderList.serializer(), this)
fun OrderList.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(OrderList.serializer(), this)

///
/// Public functions for companion object [OrderList]
///
fun OrderList.Companion.toJson(array: Array<OrderList>): String =
    actionJsonSerializer.encodeToString(ListSerializer(OrderList.serializer()), array.toList())
/**
 * A null input is read as "{}"; list has no default value, so decoding that fails instead of
 * giving an empty OrderList.
 */
fun OrderList.Companion.fromJson(json: String?): OrderList =
    actionJsonSerializer.decodeFromString(OrderList.serializer(), json ?: "{}")
/**
 * A null input is read as "[]" and gives an empty array.
 */
fun OrderList.Companion.fromJsonArray(json: String?): Array<OrderList> =
    actionJsonSerializer.decodeFromString(ListSerializer(OrderList.serializer()) , json ?: "[]").toTypedArray()
