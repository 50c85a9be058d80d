package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// * JSON Serializer ( to Json String )
fun OrderArray.toJson(): String =
    actionJsonSerializer.encodeToString(OrderArray.serializer(), this)
fun OrderArray.Companion.toJson(array: Array<OrderArray>): String =
    actionJsonSerializer.encodeToString(ListSerializer(OrderArray.serializer()), array.toList())

// * JSON Deserializer ( from Json String )
fun OrderArray.Companion.fromJson(json: String?): OrderArray =
    actionJsonSerializer.decodeFromString(OrderArray.serializer(), json ?: "{}")
/**
 * A null string here yields an empty array, but fromJson's "{}" fallback lacks the "array" field,
 * which has no default, so decoding it throws.
 */
fun OrderArray.Companion.fromJsonArray(json: String?): Array<OrderArray> =
    actionJsonSerializer.decodeFromString(ListSerializer(OrderArray.serializer()), json ?: "[]").toTypedArray()

fun OrderArray.toJsonPretty():String =
    actionJsonPrettySerializer.encodeToString(OrderArray.serializer(), this)
