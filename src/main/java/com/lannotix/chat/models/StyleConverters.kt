package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Convert Style to JSON string
 */
fun Style.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(Style.serializer(), this)
}

fun Style.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(Style.serializer(), this)
}

/**
 * Convert Array to JSON string
 */
fun Style.Companion.toJson(array: Array<Style>): String {
    // The array is encoded as a JSON list, so an empty array gives "[]".
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(Style.serializer()), array.toList())
}

/**
 * Convert JSON string to Style
 */
fun Style.Companion.fromJson(json: String?): Style {
    // A null input is decoded as "{}", which gives a Style with bgColor "". Malformed JSON throws
    // from the decoder.
    return accrualTransactionResponseJsonSerializer.decodeFromString<Style>(json ?: "{}")
}

/**
 * Convert JSON string to Array
 */
fun Style.Companion.fromJsonArray(json: String?): Array<Style> {
    // A null input yields an empty array instead of throwing.
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(Style.serializer()), json ?: "[]").toTypedArray()
}
