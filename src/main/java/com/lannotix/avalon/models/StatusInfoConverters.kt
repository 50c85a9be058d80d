/*
 * Converts StatusInfo values to and from JSON through two shared serializers, one compact and one
 * pretty-printed, for single objects and for arrays.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun StatusInfo.toJson(): String {
    return actionJsonSerializer.encodeToString(StatusInfo.serializer(), this)
}

/**
 * The array is turned into a List to match the ListSerializer.
 */
fun StatusInfo.Companion.toJson(array: Array<StatusInfo>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(StatusInfo.serializer()), array.toList())
}

/**
 * Null input is read as "{}", so every field gets its null default.
 */
fun StatusInfo.Companion.fromJson(json: String?): StatusInfo {
    return actionJsonSerializer.decodeFromString(json ?: "{}")
}

fun StatusInfo.Companion.fromJsonArray(json: String?): Array<StatusInfo> {
    // Null input is read as "[]" and gives an empty array.
    return actionJsonSerializer.decodeFromString(ListSerializer(StatusInfo.serializer()), json ?: "[]").toTypedArray()
}

fun StatusInfo.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(StatusInfo.serializer(), this)
}
