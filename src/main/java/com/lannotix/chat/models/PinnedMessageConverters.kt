/*
 * Extension functions convert PinnedMessage values and arrays to and from JSON text with
 * kotlinx.serialization, wrapping PinnedMessage.serializer() in ListSerializer for arrays.
 */
package com.lannotix.chat.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer

/**
 * Converts PinnedMessage to a JSON string
 */
fun PinnedMessage.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(PinnedMessage.serializer(), this)
}

/**
 * Converts array of PinnedMessage to a JSON string
 */
fun PinnedMessage.Companion.toJson(array: Array<PinnedMessage>): String {
    // Arrays are turned into lists because ListSerializer encodes a List, so the result is one
    // JSON array.
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(PinnedMessage.serializer()), array.toList())
}

/**
 * Converts JSON string to PinnedMessage
 */
fun PinnedMessage.Companion.fromJson(json: String?): PinnedMessage {
    @Suppress("COMPATIBILITY_WARNING")
    val jsonString = json ?: "{}"

    @OptIn(ExperimentalSerializationApi::class) val module = accrualTransactionResponseJsonSerializer.serializersModule

    return accrualTransactionResponseJsonSerializer.decodeFromString(PinnedMessage.serializer(), jsonString)
}

/**
 * Converts JSON array string to array of PinnedMessage
 */
fun PinnedMessage.Companion.fromJsonArray(json: String?): Array<PinnedMessage> {
    @Suppress("COMPATIBILITY_WARNING")
    val jsonString = json ?: "[]"

    // A null input becomes "[]", which decodes to an empty array, while malformed text makes
    // decodeFromString throw.
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(PinnedMessage.serializer()), jsonString).toTypedArray()
}

fun PinnedMessage.toJsonPretty(): String {
    // Unlike the other converters, this encodes through
    // accrualTransactionResponseJsonPrettySerializer, so its output follows that instance's
    // settings.
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(PinnedMessage.serializer(), this)
}
