/*
 * Same JSON conversions as for FlightOrderItem, applied to From through actionJsonSerializer and
 * actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun From.toJson(): String {
    return actionJsonSerializer.encodeToString(From.serializer(), this)
}

fun From.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(From.serializer(), this)
}

/**
 * Null becomes "{}", which decodes to a From with every field null.
 */
fun From.Companion.fromJson(json: String?): From {
    return actionJsonSerializer.decodeFromString(json ?: "{}")
}

fun From.Companion.toJson(array: Array<From>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(From.serializer()), array.toList())
}

/**
 * Null becomes "[]" and yields an empty array.
 */
fun From.Companion.fromJsonArray(json: String?): Array<From> {
    return actionJsonSerializer.decodeFromString(ListSerializer(From.serializer()), json ?: "[]").toTypedArray()
}
