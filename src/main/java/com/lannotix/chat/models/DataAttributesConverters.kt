/*
 * Converts DataAttributes to and from JSON text, both as single objects and as arrays, using the
 * shared accrualTransactionResponseJsonSerializer instance. Arrays are encoded and decoded as
 * lists through ListSerializer. toJsonPretty uses the separate pretty serializer instance instead.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Extension functions for JSON serialization/deserialization for DataAttributes
 */

fun DataAttributes.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(DataAttributes.serializer(), this)
}

fun DataAttributes.Companion.toJson(array: Array<DataAttributes>): String {
    // The array is turned into a list because ListSerializer describes a List, not an Array.
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(DataAttributes.serializer()),
        array.toList()
    )
}

fun DataAttributes.Companion.fromJson(json: String?): DataAttributes {
    // A null input is decoded as an empty JSON object instead of being rejected.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        serializer(),
        json ?: "{}"
    )
}

fun DataAttributes.Companion.fromJsonArray(json: String?): Array<DataAttributes> {
    // A null input is decoded as an empty JSON array, so the result is an empty array.
    val list = accrualTransactionResponseJsonSerializer.decodeFromString<List<DataAttributes>>(
        ListSerializer(DataAttributes.serializer()),
        json ?: "[]"
    )
    return list.toTypedArray()
}

fun DataAttributes.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(DataAttributes.serializer(), this)
}
