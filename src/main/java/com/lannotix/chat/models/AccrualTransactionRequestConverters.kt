/*
 * Converts AccrualTransactionRequest values, singly or as arrays, to and from JSON text with
 * kotlinx.serialization, using one shared serializer for compact output and another for pretty
 * output.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun AccrualTransactionRequest.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(AccrualTransactionRequest.serializer(), this)
}
fun AccrualTransactionRequest.Companion.toJson(array: Array<AccrualTransactionRequest>): String {
    // The array is copied to a List because ListSerializer encodes lists.
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(AccrualTransactionRequest.serializer()), array.toList())
}

fun AccrualTransactionRequest.Companion.fromJson(json: String?): AccrualTransactionRequest {
    // A null string is decoded as an empty object "{}", so the result relies on field defaults.
    return accrualTransactionResponseJsonSerializer.decodeFromString(AccrualTransactionRequest.serializer(), json ?: "{}")
}
fun AccrualTransactionRequest.Companion.fromJsonArray(json: String?): Array<AccrualTransactionRequest> {
    // A null string decodes as "[]", giving an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(AccrualTransactionRequest.serializer()), json ?: "[]").toTypedArray()
}

fun AccrualTransactionRequest.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(AccrualTransactionRequest.serializer(), this)
}
