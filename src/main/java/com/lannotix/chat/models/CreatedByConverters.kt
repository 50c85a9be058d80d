package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Convert object CreatedBy to JSON string
*
* @return JSON string representation of CreatedBy object
*/
fun CreatedBy.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(CreatedBy.serializer(), this)

/**
 * Convert array of CreatedBy objects to JSON strings
*
* @param array The array of CreatedBy objects to be encoded.
* @return String representing the JSON array.
*/
fun CreatedBy.Companion.toJson(array: Array<CreatedBy>): String =
        accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(CreatedBy.serializer()), array.toList())

/**
 * Convert a JSON string to an object CreatedBy
*
* @param json The JSON string to be parsed.
* @return An object CreatedBy.
*/
fun CreatedBy.Companion.fromJson(json: String?): CreatedBy = accrualTransactionResponseJsonSerializer.decodeFromString(
        json ?: "{}",
)

/**
 * Convert a JSON string containing an array of CreatedBy objects.
*
* @param json The JSON string to be parsed.
* @return An array of CreatedBy objects.
*/
fun CreatedBy.Companion.fromJsonArray(json: String?): Array<CreatedBy> = accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(CreatedBy.serializer()),
        json ?: "[]",
).toTypedArray()

/**
 * Convert an object CreatedBy to a pretty-formatted JSON string.
*
* @return The pretty-formatted JSON string representation of the CreatedBy object.
*/
fun CreatedBy.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(CreatedBy.serializer(), this)
