/*
 * Encoding and decoding of DisplayConfig values and arrays through the shared compact and pretty
 * serializers.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun DisplayConfig.toJson(): String {
    return actionJsonSerializer.encodeToString(DisplayConfig.serializer(), this)
}

fun DisplayConfig.Companion.toJson(array: Array<DisplayConfig>): String {
    // The array becomes a List so ListSerializer can write it as a JSON array.
    return actionJsonSerializer.encodeToString(ListSerializer(DisplayConfig.serializer()), array.toList())
}

fun DisplayConfig.Companion.fromJson(json: String?): DisplayConfig {
    // Null input is read as an empty object, so activeTime ends up null.
    return actionJsonSerializer.decodeFromString<DisplayConfig>(json ?: "{}")
}

fun DisplayConfig.Companion.fromJsonArray(json: String?): Array<DisplayConfig> {
    // Null input is read as an empty list, so the result is an empty array.
    return actionJsonSerializer.decodeFromString(ListSerializer(DisplayConfig.serializer()), json ?: "[]").toTypedArray()
}

fun DisplayConfig.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(DisplayConfig.serializer(), this)
}
