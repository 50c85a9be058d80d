/*
 * Extension functions turn CheckinDeeplinkResponse values and arrays into JSON and back through
 * actionJsonSerializer, with a pretty-printed single-value variant through
 * actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// Instance to JSON
fun CheckinDeeplinkResponse.toJson(): String {
    return actionJsonSerializer.encodeToString(CheckinDeeplinkResponse.serializer(), this)
}

// Companion object extensions for generic and array operations
fun CheckinDeeplinkResponse.Companion.toJson(array: Array<CheckinDeeplinkResponse>): String {
    // The array is converted to a list so ListSerializer can write it as a JSON array.
    return actionJsonSerializer.encodeToString(ListSerializer(CheckinDeeplinkResponse.serializer()), array.toList())
}

fun CheckinDeeplinkResponse.Companion.fromJson(json: String?): CheckinDeeplinkResponse {
    // A null input falls back to an empty object, which yields a response with every default
    // value.
    return actionJsonSerializer.decodeFromString(CheckinDeeplinkResponse.serializer(), json ?: "{}")
}

fun CheckinDeeplinkResponse.Companion.fromJsonArray(json: String?): Array<CheckinDeeplinkResponse> {
    // A null input falls back to an empty JSON array, which yields an empty array.
    return actionJsonSerializer.decodeFromString(ListSerializer(CheckinDeeplinkResponse.serializer()), json ?: "[]").toTypedArray()
}

// Instance to pretty JSON
fun CheckinDeeplinkResponse.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(CheckinDeeplinkResponse.serializer(), this)
}
