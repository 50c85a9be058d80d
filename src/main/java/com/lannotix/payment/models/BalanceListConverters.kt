package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Extension functions for BalanceList serialization
 */

/**
 * Convert BalanceList to JSON string
 */
fun BalanceList.toJson(): String {
    return balanceJsonSerializer.encodeToString(BalanceList.serializer(), this)
}

/**
 * Convert array of BalanceList to JSON string
 */
fun BalanceList.Companion.toJson(array: Array<BalanceList>): String {
    // The Companion receiver is the one @Serializable generates to hold serializer().
    return balanceJsonSerializer.encodeToString(ListSerializer(BalanceList.serializer()), array.toList())
}

/**
 * Convert JSON string to BalanceList
 */
fun BalanceList.Companion.fromJson(json: String?): BalanceList {
    // A null string is decoded as "{}", which needs a default for list to succeed.
    return balanceJsonSerializer.decodeFromString(BalanceList.serializer(), json ?: "{}")
}

/**
 * Convert JSON string to array of BalanceList
 */
fun BalanceList.Companion.fromJsonArray(json: String?): Array<BalanceList> {
    // A null string yields an empty array.
    return balanceJsonSerializer.decodeFromString(ListSerializer(BalanceList.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Convert BalanceList to pretty JSON string
 */
fun BalanceList.toJsonPretty(): String {
    return balanceJsonPrettySerializer.encodeToString(BalanceList.serializer(), this)
}
