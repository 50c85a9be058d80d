/*
 * Converts CheckinBookingData to and from JSON text, one value or an array, through the shared
 * actionJsonSerializer, with a pretty-printed variant from actionJsonPrettySerializer; a null
 * input string is read as an empty object or an empty list.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun CheckinBookingData.toJson(): String {
    return actionJsonSerializer.encodeToString(CheckinBookingData.serializer(), this)
}

fun CheckinBookingData.Companion.toJson(array: Array<CheckinBookingData>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
}

/**
 * A null string is decoded as "{}", so the result depends on the class's field defaults; malformed
 * text makes decodeFromString throw.
 */
fun CheckinBookingData.Companion.fromJson(json: String?): CheckinBookingData {
    var json = json ?: "{}"
    return actionJsonSerializer.serializersModule.run {
        actionJsonSerializer.decodeFromString(
            serializer(),
            json
        )
    }
}

/**
 * Decodes into a List first, then copies it into an array in the same order; null gives an empty
 * array.
 */
fun CheckinBookingData.Companion.fromJsonArray(json: String?): Array<CheckinBookingData> {
    var json = json ?: "[]"
    var list = actionJsonSerializer.decodeFromString(ListSerializer(serializer()), json)
    var arr = list.toTypedArray()
    return arr
}

fun CheckinBookingData.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(CheckinBookingData.serializer(), this)
}
