package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Convert a [MessageList] to a JSON string
 *
 * @return JSON String
 */
fun MessageList.toJson() = accrualTransactionResponseJsonSerializer.encodeToString(MessageList.serializer(), this)

/**
 * Convert a [Array<MessageList>] to a JSON string
 *
 * @param array [Array<MessageList>] to convert
 * @return JSON String
 */
fun MessageList.Companion.toJson(array: Array<MessageList>): String {
    // ListSerializer handles a List, not an Array, so the array is turned into a list first. The
    // output is one JSON array with one object per element, in array order. fromJsonArray reads
    // this form back into an Array.
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(MessageList.serializer()), array.toList())
}

/**
 * Parses [MessageList] from a JSON [String]
 *
 * @param json [String] to parse
 * @return The parsed [MessageList] object
 */
fun MessageList.Companion.fromJson(json: String?): MessageList =
    accrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")

/**
 * Parses [Array<MessageList>] from a JSON [String]
 *
 * @param json [String] to parse
 * @return The parsed [Array<MessageList>] object
 */
fun MessageList.Companion.fromJsonArray(json: String?): Array<MessageList> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(MessageList.serializer()), json ?: "[]").toTypedArray()

/**
 * Convert a [MessageList] to a pretty printed JSON string
 *
 * @return Pretty printed JSON String
 */
fun MessageList.toJsonPretty() = accrualTransactionResponseJsonPrettySerializer.encodeToString(MessageList.serializer(), this)
