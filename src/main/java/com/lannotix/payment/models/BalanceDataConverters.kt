package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Extension functions for BalanceData serialization
 */

/**
 * Convert BalanceData to JSON string
 */
fun BalanceData.toJson(): String {
    return balanceJsonSerializer.encodeToString(BalanceData.serializer(), this)
}

/**
 * Convert array of BalanceData to JSON string
 */
fun BalanceData.Companion.toJson(array: Array<BalanceData>): String {
    // The Companion receiver is the one @Serializable generates to hold serializer().
    return balanceJsonSerializer.encodeToString(ListSerializer(BalanceData.serializer()), array.toList())
}

/**
 * Convert JSON string to BalanceData
 */
fun BalanceData.Companion.fromJson(json: String?): BalanceData {
    // A null string is decoded as "{}", which needs a default for balance to succeed.
    return balanceJsonSerializer.decodeFromString(BalanceData.serializer(), json ?: "{}")
}

/**
 * Convert JSON string to array of BalanceData
 */
fun BalanceData.Companion.fromJsonArray(json: String?): Array<BalanceData> {
    // A null string yields an empty array.
    return balanceJsonSerializer.decodeFromString(ListSerializer(BalanceData.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Convert BalanceData to pretty JSON string
 */
fun BalanceData.toJsonPretty(): String {
    return balanceJsonPrettySerializer.encodeToString(BalanceData.serializer(), this)
}
