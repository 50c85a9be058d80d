package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/** Serializes [MemberList] as a JSON-formatted [String] */
fun MemberList.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        serializer = MemberList.serializer(),
        value = this
    )
}

/** Serializes an [MemberList] array as a JSON-formatted [String] */
fun MemberList.Companion.toJson(array: Array<MemberList>): String {
    // ListSerializer takes a List, so the array is turned into one; the output is a JSON array.
    return accrualTransactionResponseJsonSerializer.encodeToString(serializer = ListSerializer(MemberList.serializer()), value = array.toList())
}

/** Deserializes [MemberList] from a JSON-formatted [String] */
fun MemberList.Companion.fromJson(json: String?): MemberList {
    // A null input is decoded as an empty JSON object instead of being rejected up front.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        deserializer = MemberList.serializer(),
        string = json ?: "{}"
    )
}

/** Deserializes an array of [MemberList] from a JSON-formatted [String] */
fun MemberList.Companion.fromJsonArray(json: String?): Array<MemberList> {
    // A null input decodes as an empty JSON array and yields an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        deserializer = ListSerializer(MemberList.serializer()),
        string = json ?: "[]"
    ).toTypedArray()
}

/** Serializes [MemberList] using pretty print into a JSON-formatted [String] */
fun MemberList.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(
        serializer = MemberList.serializer(),
        value = this
    )
}
