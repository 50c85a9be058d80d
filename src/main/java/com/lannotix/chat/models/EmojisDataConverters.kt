/*
 * Mirrors the collection and emoji converters for EmojisData: null input falls back to "{}" or
 * "[]", and arrays pass through List.
 */
package com.lannotix.chat.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@JvmName("toJson")
fun EmojisData.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString<EmojisData>(this)
}

@JvmName("toJson")
fun EmojisData.Companion.toJson(arrayToBeSerialized: Array<EmojisData>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString<List<EmojisData>>(arrayToBeSerialized.toList())
}


@JvmName("fromJson")
fun EmojisData.Companion.fromJson(jsonString: String?): EmojisData {
    // With "{}", both required properties collection and version are absent, so a null input makes
    // decoding throw.
    return accrualTransactionResponseJsonSerializer.decodeFromString<EmojisData>(jsonString ?: "{}")
}

@JvmName("fromJsonArray")
fun EmojisData.Companion.fromJsonArray(jsonString: String?): Array<EmojisData> {
    return accrualTransactionResponseJsonSerializer.decodeFromString<List<EmojisData>>(jsonString
        ?: "[]").toTypedArray()
}

@JvmName("toJsonPretty")
fun EmojisData.toJsonPretty(): String {
    // Pretty output uses the second serializer instance, while toJson above uses the other one.
    return accrualTransactionResponseJsonPrettySerializer.encodeToString<EmojisData>(this)
}
