/*
 * Extension functions convert TextWithIcons and arrays of it to and from JSON through the shared
 * accrualTransactionResponseJsonSerializer, with a pretty-printing variant for single objects.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Convert TextWithIcons to JSON string
 */
fun TextWithIcons.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(TextWithIcons.serializer(), this)
}

fun TextWithIcons.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(TextWithIcons.serializer(), this)
}

/**
 * Convert Array to JSON string
 */
fun TextWithIcons.Companion.toJson(array: Array<TextWithIcons>): String {
    // The array is wrapped as a list for ListSerializer, so the output is a JSON array.
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(TextWithIcons.serializer()), array.toList())
}

/**
 * Convert JSON string to TextWithIcons
 */
fun TextWithIcons.Companion.fromJson(json: String?): TextWithIcons {
    // A null input decodes as an empty object, so every property takes its declared default.
    return accrualTransactionResponseJsonSerializer.decodeFromString<TextWithIcons>(json ?: "{}")
}

/**
 * Convert JSON string to Array
 */
fun TextWithIcons.Companion.fromJsonArray(json: String?): Array<TextWithIcons> {
    // A null input decodes as an empty list, giving an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(TextWithIcons.serializer()), json ?: "[]").toTypedArray()
}
