package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Extension functions for BalanceArray serialization
 */

/**
 * Convert BalanceArray to JSON string
 */
fun BalanceArray.toJson(): String {
    return balanceJsonSerializer.encodeToString(BalanceArray.serializer(), this)
}

/**
 * Convert array of BalanceArray to JSON string
 */
fun BalanceArray.Companion.toJson(array: Array<BalanceArray>): String {
    // The array is copied to a list because ListSerializer encodes lists; element order is kept.
    return balanceJsonSerializer.encodeToString(ListSerializer(BalanceArray.serializer()), array.toList())
}

/**
 * Convert JSON string to BalanceArray
 */
fun BalanceArray.Companion.fromJson(json: String?): BalanceArray {
    // A null string is decoded as "{}", which succeeds only if every BalanceArray property has a
    // default.
    return balanceJsonSerializer.decodeFromString(BalanceArray.serializer(), json ?: "{}")
}

/**
 * Convert JSON string to array of BalanceArray
 */
fun BalanceArray.Companion.fromJsonArray(json: String?): Array<BalanceArray> {
    // A null string yields an empty array.
    return balanceJsonSerializer.decodeFromString(ListSerializer(BalanceArray.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Convert BalanceArray to pretty JSON string
 */
fun BalanceArray.toJsonPretty(): String {
    return balanceJsonPrettySerializer.encodeToString(BalanceArray.serializer(), this)
}
