/*
 * Converts Reactions to and from JSON text through the shared
 * accrualTransactionResponseJsonSerializer, with a pretty-printed variant through
 * accrualTransactionResponseJsonPrettySerializer. Arrays are written as JSON lists by wrapping the
 * element serializer in ListSerializer: the array becomes a List before encoding, and the decoded
 * List becomes an array again.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun Reactions.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        Reactions.serializer(),
        this
    )
}

fun Reactions.Companion.toJson(array: Array<Reactions>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(Reactions.serializer()),
        array.toList()
    )
}

/**
 * A null input is decoded as the empty object "{}".
 */
fun Reactions.Companion.fromJson(json: String?): Reactions {
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        Reactions.serializer(),
        json ?: "{}"
    )
}

/**
 * A null input is decoded as "[]", which gives an empty array.
 */
fun Reactions.Companion.fromJsonArray(json: String?): Array<Reactions> {
    return accrualTransactionResponseJsonSerializer
        .decodeFromString(
            ListSerializer(Reactions.serializer()),
            json ?: "[]"
        )
        .toTypedArray()
}

fun Reactions.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(
        Reactions.serializer(),
        this
    )
