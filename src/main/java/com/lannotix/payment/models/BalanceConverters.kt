package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Extension functions for Balance serialization
 */

/**
 * Convert Balance to JSON string
 */
fun Balance.toJson(): String {
    return balanceJsonSerializer.encodeToString(Balance.serializer(), this)
}

/**
 * Convert array of Balance to JSON string
 */
fun Balance.Companion.toJson(array: Array<Balance>): String {
    // Encodes as a JSON array in input order.
    return balanceJsonSerializer.encodeToString(ListSerializer(Balance.serializer()), array.toList())
}

/**
 * Convert JSON string to Balance
 */
fun Balance.Companion.fromJson(json: String?): Balance {
    // A null string is decoded as "{}", which succeeds only if every Balance property has a
    // default.
    return balanceJsonSerializer.decodeFromString(Balance.serializer(), json ?: "{}")
}

/**
 * Convert JSON string to array of Balance
 */
fun Balance.Companion.fromJsonArray(json: String?): Array<Balance> {
    // A null string yields an empty array.
    return balanceJsonSerializer.decodeFromString(ListSerializer(Balance.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Convert Balance to pretty JSON string
 */
fun Balance.toJsonPretty(): String {
    return balanceJsonPrettySerializer.encodeToString(Balance.serializer(), this)
}
