/*
 * Converts MuteDurationList values and arrays to and from JSON through the shared
 * accrualTransactionResponseJsonSerializer, with a pretty-printed variant for single values. The
 * decoders replace null input with an empty object or array before parsing.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun MuteDurationList.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(MuteDurationList.serializer(), this)
}

fun MuteDurationList.Companion.toJson(array: Array<MuteDurationList>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
}

fun MuteDurationList.Companion.fromJson(json: String?): MuteDurationList {
    // A null json is parsed as "{}" rather than being rejected.
    return accrualTransactionResponseJsonSerializer.decodeFromString(serializer(), json ?: "{}")
}

fun MuteDurationList.Companion.fromJsonArray(json: String?): Array<MuteDurationList> {
    // A null json becomes "[]", giving an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()
}

fun MuteDurationList.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(MuteDurationList.serializer(), this)
}
