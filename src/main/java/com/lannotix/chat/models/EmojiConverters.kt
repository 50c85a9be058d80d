/*
 * Applies the same pattern to Emoji: single values or arrays are encoded, and objects or arrays
 * are decoded, all through the shared serializer objects.
 */
package com.lannotix.chat.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@JvmName("toJson")
fun Emoji.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString<Emoji>(this)
}

@JvmName("toJson")
fun Emoji.Companion.toJson(arrayToBeSerialized: Array<Emoji>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString<List<Emoji>>(arrayToBeSerialized.toList())
}


/**
 * Null is decoded as "{}", so any required Emoji field missing from it makes decoding throw.
 */
@JvmName("fromJson")
fun Emoji.Companion.fromJson(jsonString: String?): Emoji {
    return accrualTransactionResponseJsonSerializer.decodeFromString<Emoji>(jsonString ?: "{}")
}

@JvmName("fromJsonArray")
fun Emoji.Companion.fromJsonArray(jsonString: String?): Array<Emoji> {
    // The JSON array is decoded as a List and then copied into a typed array.
    return accrualTransactionResponseJsonSerializer.decodeFromString<List<Emoji>>(jsonString
        ?: "[]").toTypedArray()
}

@JvmName("toJsonPretty")
fun Emoji.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString<Emoji>(this)
}
