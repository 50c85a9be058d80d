/*
 * Converts EmojiCollection to and from JSON text through the shared
 * accrualTransactionResponseJsonSerializer. Arrays are serialized as List types and decoded back
 * into typed arrays.
 */
package com.lannotix.chat.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@JvmName("toJson")
fun EmojiCollection.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString<EmojiCollection>(this)
}

/**
 * Shares the JVM name toJson with the function above; Java tells the two apart by their
 * parameters.
 */
@JvmName("toJson")
fun EmojiCollection.Companion.toJson(arrayToBeSerialized: Array<EmojiCollection>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString<List<EmojiCollection>>(arrayToBeSerialized.toList())
}


@JvmName("fromJson")
fun EmojiCollection.Companion.fromJson(jsonString: String?): EmojiCollection {
    // A null input is decoded as an empty object, which throws unless every EmojiCollection field
    // has a default.
    return accrualTransactionResponseJsonSerializer.decodeFromString<EmojiCollection>(jsonString ?: "{}")
}

@JvmName("fromJsonArray")
fun EmojiCollection.Companion.fromJsonArray(jsonString: String?): Array<EmojiCollection> {
    // A null input yields an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString<List<EmojiCollection>>(jsonString
        ?: "[]").toTypedArray()
}

@JvmName("toJsonPretty")
fun EmojiCollection.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString<EmojiCollection>(this)
}
