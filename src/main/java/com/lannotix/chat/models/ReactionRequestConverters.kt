/*
 * Extension functions turn ReactionRequest values and arrays into JSON text and back with
 * kotlinx.serialization. Encoding and decoding share accrualTransactionResponseJsonSerializer, so
 * one configuration governs both directions.
 */
package com.lannotix.chat.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer

/**
 * Converts ReactionRequest to a JSON string
 */
fun ReactionRequest.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(ReactionRequest.serializer(), this)
}

/**
 * Converts array of ReactionRequest to a JSON string
 */
fun ReactionRequest.Companion.toJson(array: Array<ReactionRequest>): String {
    // Arrays pass through toList because ListSerializer encodes a List, and the output is a single
    // JSON array.
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(ReactionRequest.serializer()), array.toList())
}

/**
 * Converts JSON string to ReactionRequest
 */
fun ReactionRequest.Companion.fromJson(json: String?): ReactionRequest {
    @Suppress("COMPATIBILITY_WARNING")
    val jsonString = json ?: "{}"

    @OptIn(ExperimentalSerializationApi::class) val module = accrualTransactionResponseJsonSerializer.serializersModule

    return accrualTransactionResponseJsonSerializer.decodeFromString(ReactionRequest.serializer(), jsonString)
}

/**
 * Converts JSON array string to array of ReactionRequest
 */
fun ReactionRequest.Companion.fromJsonArray(json: String?): Array<ReactionRequest> {
    // A null input becomes "[]", so the call returns an empty array instead of failing.
    @Suppress("COMPATIBILITY_WARNING")
    val jsonString = json ?: "[]"

    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(ReactionRequest.serializer()), jsonString).toTypedArray()
}

fun ReactionRequest.toJsonPretty(): String {
    // Uses accrualTransactionResponseJsonPrettySerializer, an instance separate from the one the
    // other converters here share.
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(ReactionRequest.serializer(), this)
}
