/*
 * Encodes OrderSearchResponse values, singly or as JSON lists, and decodes them through the shared
 * serializers. Decoding runs the class's init block, so the message is copied onto every decoded
 * order.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

///
/// Public functions for [OrderSearchResponse]
///
fun OrderSearchResponse.toJson(): String = actionJsonSerializer.encodeToString(OrderSearchResponse.serializer(), this)
fun OrderSearchResponse.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(OrderSearchResponse.serializer(), this)

///
/// Public functions for companion object [OrderSearchResponse]
///
fun OrderSearchResponse.Companion.toJson(array: Array<OrderSearchResponse>): String =
    actionJsonSerializer.encodeToString(ListSerializer(OrderSearchResponse.serializer()), array.toList())
/**
 * A null input is read as "{}", which yields null message and null result because both fields have
 * defaults.
 */
fun OrderSearchResponse.Companion.fromJson(json: String?): OrderSearchResponse =
    actionJsonSerializer.decodeFromString(OrderSearchResponse.serializer(), json ?: "{}")
/**
 * A null input is read as "[]" and gives an empty array.
 */
fun OrderSearchResponse.Companion.fromJsonArray(json: String?): Array<OrderSearchResponse> =
    actionJsonSerializer.decodeFromString(ListSerializer(OrderSearchResponse.serializer()) , json ?: "[]").toTypedArray()
