package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/** Serializes [MemberArray] as a JSON-formatted [String] */
fun MemberArray.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        serializer = MemberArray.serializer(),
        value = this
    )
}

/** Serializes an [MemberArray] array as a JSON-formatted [String] */
fun MemberArray.Companion.toJson(array: Array<MemberArray>): String {
    // ListSerializer takes a List, so the array is turned into one; the output is a JSON array.
    return accrualTransactionResponseJsonSerializer.encodeToString(serializer = ListSerializer(MemberArray.serializer()), value = array.toList())
}

/** Deserializes [MemberArray] from a JSON-formatted [String] */
fun MemberArray.Companion.fromJson(json: String?): MemberArray {
    // A null input is decoded as an empty JSON object instead of being rejected up front.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        deserializer = MemberArray.serializer(),
        string = json ?: "{}"
    )
}

/** Deserializes an array of [MemberArray] from a JSON-formatted [String] */
fun MemberArray.Companion.fromJsonArray(json: String?): Array<MemberArray> {
    // A null input decodes as an empty JSON array and yields an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        deserializer = ListSerializer(MemberArray.serializer()),
        string = json ?: "[]"
    ).toTypedArray()
}

/** Serializes [MemberArray] using pretty print into a JSON-formatted [String] */
fun MemberArray.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(
        serializer = MemberArray.serializer(),
        value = this
    )
}
