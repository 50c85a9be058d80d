package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// * JSON Serializer ( to Json String )
fun OrderArray.toJson(): String =
    actionJsonSerializer.encodeToString(OrderArray.serializer(), this)
fun OrderArray.Companion.toJson(array: Array<OrderArray>): String =
    actionJsonSerializer.encodeToString(ListSerializer(OrderArray.serializer()), array.toList())

// * JSON Deserializer ( from Json String )
fun OrderArray.Companion.fromJson(json: String?): OrderArray =
    actionJsonSerializer.decodeFromString(OrderArray.serializer(), json ?: "{\"array\":[]}")
/**
 * A null string here yields an empty array, and fromJson's fallback supplies an empty "array" field,
 * which has no default.
 */
fun OrderArray.Companion.fromJsonArray(json: String?): Array<OrderArray> =
    actionJsonSerializer.decodeFromString(ListSerializer(OrderArray.serializer()), json ?: "[]").toTypedArray()

fun OrderArray.toJsonPretty():String =
    actionJsonPrettySerializer.encodeToString(OrderArray.serializer(), this)
