/*
 * Extension functions encode and decode MembersListResponse as JSON through the shared
 * accrualTransactionResponseJsonSerializer, with single objects, arrays, and a pretty-printed form
 * that uses the second shared instance.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun MembersListResponse.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        MembersListResponse.serializer(),
        this
    )
}

/**
 * The array is turned into a List first because ListSerializer works on lists, so the output is a
 * plain JSON list of objects.
 */
fun MembersListResponse.Companion.toJson(array: Array<MembersListResponse>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(MembersListResponse.serializer()),
        array.toList()
    )
}

/**
 * A null string is decoded as an empty JSON object instead of being rejected before parsing.
 */
fun MembersListResponse.Companion.fromJson(json: String?): MembersListResponse {
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        MembersListResponse.serializer(),
        json ?: "{}"
    )
}

/**
 * Null decodes as an empty JSON list, giving an empty array, and the decoded list is converted to
 * a typed array.
 */
fun MembersListResponse.Companion.fromJsonArray(json: String?): Array<MembersListResponse> {
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(MembersListResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

fun MembersListResponse.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(
        MembersListResponse.serializer(),
        this
    )
}
