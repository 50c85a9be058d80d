package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/** Serializes [Member] as a JSON-formatted [String] */
fun Member.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        serializer = Member.serializer(),
        value = this
    )
}

/** Serializes an [Member] array as a JSON-formatted [String] */
fun Member.Companion.toJson(array: Array<Member>): String {
    // The array is turned into a List for ListSerializer; the result is a JSON array.
    return accrualTransactionResponseJsonSerializer.encodeToString(serializer = ListSerializer(Member.serializer()), value = array.toList())
}

/** Deserializes [Member] from a JSON-formatted [String] */
fun Member.Companion.fromJson(json: String?): Member {
    // A null input is decoded as an empty JSON object instead of being rejected.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        deserializer = Member.serializer(),
        string = json ?: "{}"
    )
}

/** Deserializes an array of [Member] from a JSON-formatted [String] */
fun Member.Companion.fromJsonArray(json: String?): Array<Member> {
    // A null input yields an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        deserializer = ListSerializer(Member.serializer()),
        string = json ?: "[]"
    ).toTypedArray()
}

/** Serializes [Member] using pretty print into a JSON-formatted [String] */
fun Member.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(
        serializer = Member.serializer(),
        value = this
    )
}
