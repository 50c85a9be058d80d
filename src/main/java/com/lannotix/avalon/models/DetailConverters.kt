/*
 * Extensions that encode and decode Detail values and arrays through the shared compact and pretty
 * serializers.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun Detail.toJson(): String {
    return actionJsonSerializer.encodeToString(Detail.serializer(), this)
}

fun Detail.Companion.toJson(array: Array<Detail>): String {
    // The array is turned into a List because ListSerializer works on lists, giving a JSON array.
    return actionJsonSerializer.encodeToString(ListSerializer(Detail.serializer()), array.toList())
}

fun Detail.Companion.fromJson(json: String?): Detail {
    // Null input decodes as an empty object, so every field keeps its null default.
    return actionJsonSerializer.decodeFromString<Detail>(json ?: "{}")
}

fun Detail.Companion.fromJsonArray(json: String?): Array<Detail> {
    // Null input decodes as an empty list, giving an empty array.
    return actionJsonSerializer.decodeFromString(ListSerializer(Detail.serializer()), json ?: "[]").toTypedArray()
}

fun Detail.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(Detail.serializer(), this)
}
