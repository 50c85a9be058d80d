/*
 * Encodes and decodes CheckinBookingDataResult as single values, arrays and pretty-printed text
 * through the shared serializers, using the same steps as the CheckinBookingData converters.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun CheckinBookingDataResult.toJson(): String {
    return actionJsonSerializer.encodeToString(CheckinBookingDataResult.serializer(), this)
}

fun CheckinBookingDataResult.Companion.toJson(array: Array<CheckinBookingDataResult>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
}

/**
 * Every field defaults to null, so a null or "{}" input yields a result whose four fields are all
 * null; malformed text throws.
 */
fun CheckinBookingDataResult.Companion.fromJson(json: String?): CheckinBookingDataResult {
    var json = json ?: "{}"
    return actionJsonSerializer.serializersModule.run {
        actionJsonSerializer.decodeFromString(
            serializer(),
            json
        )
    }
}

/**
 * A null input gives an empty array instead of throwing, and decoded elements keep their JSON
 * order.
 */
fun CheckinBookingDataResult.Companion.fromJsonArray(json: String?): Array<CheckinBookingDataResult> {
    var json = json ?: "[]"
    var list = actionJsonSerializer.decodeFromString(ListSerializer(serializer()), json)
    var arr = list.toTypedArray()
    return arr
}

fun CheckinBookingDataResult.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(CheckinBookingDataResult.serializer(), this)
}
