/*
 * Encodes MuteNotificationOptionsResponse as compact or pretty JSON and parses it back, either
 * singly or as arrays, using the shared accrualTransactionResponseJsonSerializer pair. Arrays are
 * converted to and from List because ListSerializer handles lists.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun MuteNotificationOptionsResponse.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(MuteNotificationOptionsResponse.serializer(), this)
}

fun MuteNotificationOptionsResponse.Companion.toJson(array: Array<MuteNotificationOptionsResponse>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(serializer()),
        array.toList()
    )
}

fun MuteNotificationOptionsResponse.Companion.fromJson(json: String?): MuteNotificationOptionsResponse {
    // A null json is parsed as "{}", which yields status "", message "" and a default
    // MuteChannelData.
    return accrualTransactionResponseJsonSerializer.decodeFromString(serializer(), json ?: "{}")
}

fun MuteNotificationOptionsResponse.Companion.fromJsonArray(json: String?): Array<MuteNotificationOptionsResponse> {
    // A null json becomes "[]", so the result is an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(serializer()),
        json ?: "[]"
    ).toTypedArray()
}

fun MuteNotificationOptionsResponse.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(MuteNotificationOptionsResponse.serializer(), this)
}
