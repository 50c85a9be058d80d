package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Convert a [MessageResponse] to a JSON string
 *
 * @return JSON String
 */
fun MessageResponse.toJson() = accrualTransactionResponseJsonSerializer.encodeToString(MessageResponse.serializer(), this)

/**
 * Convert a [Array<MessageResponse>] to a JSON string
 *
 * @param array [Array<MessageResponse>] to convert
 * @return JSON String
 */
fun MessageResponse.Companion.toJson(array: Array<MessageResponse>): String {
    // The array becomes a List because ListSerializer serializes a List. The result is a JSON
    // array of MessageResponse objects in array order, each holding its messages field. An empty
    // array gives an empty JSON array. fromJsonArray parses this same shape back into an Array.
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(MessageResponse.serializer()), array.toList())
}

/**
 * Parses [MessageResponse] from a JSON [String]
 *
 * @param json [String] to parse
 * @return The parsed [MessageResponse] object
 */
fun MessageResponse.Companion.fromJson(json: String?): MessageResponse =
    accrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")

/**
 * Parses [Array<MessageResponse>] from a JSON [String]
 *
 * @param json [String] to parse
 * @return The parsed [Array<MessageResponse>] object
 */
fun MessageResponse.Companion.fromJsonArray(json: String?): Array<MessageResponse> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(MessageResponse.serializer()), json ?: "[]").toTypedArray()

/**
 * Convert a [MessageResponse] to a pretty printed JSON string
 *
 * @return Pretty printed JSON String
 */
fun MessageResponse.toJsonPretty() = accrualTransactionResponseJsonPrettySerializer.encodeToString(MessageResponse.serializer(), this)
