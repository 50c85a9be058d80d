/*
 * Extension functions give MessageArray the same JSON converters as MembersListResponse, sharing
 * both Json instances; a single MessageArray encodes as an object whose array field holds the
 * messages, not as a bare JSON list.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun MessageArray.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        MessageArray.serializer(),
        this
    )
}

fun MessageArray.Companion.toJson(array: Array<MessageArray>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(MessageArray.serializer()),
        array.toList()
    )
}

/**
 * A null string falls back to an empty JSON object.
 */
fun MessageArray.Companion.fromJson(json: String?): MessageArray {
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        MessageArray.serializer(),
        json ?: "{}"
    )
}

/**
 * Expects a JSON list of wrapper objects, each holding its own array field, and null gives an
 * empty result.
 */
fun MessageArray.Companion.fromJsonArray(json: String?): Array<MessageArray> {
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(MessageArray.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

fun MessageArray.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(
        MessageArray.serializer(),
        this
    )
}
