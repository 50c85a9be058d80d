/*
 * JSON encode and decode helpers for ChannelResponse, as single objects or as arrays, all going
 * through the shared accrualTransactionResponseJsonSerializer, or its pretty variant for
 * toJsonPretty. Arrays are turned into lists before encoding and back into arrays after decoding,
 * because ListSerializer works on List.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Converters for ChannelResponse
 */

@Suppress("unused")
inline fun ChannelResponse.Companion.toJson(array: Array<ChannelResponse>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(ChannelResponse.serializer()),
        array.toList()
    )
}

fun ChannelResponse.Companion.fromJson(
    json: String?
): ChannelResponse {
    // A null input is decoded as "{}" instead.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        ChannelResponse.serializer(),
        json ?: "{}"
    )
}

@Suppress("unused")
inline fun ChannelResponse.Companion.fromJsonArray(
    json: String?
): Array<ChannelResponse> {
    // A null input falls back to "[]", which gives an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(ChannelResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

@Suppress("unused")
inline fun ChannelResponse.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(ChannelResponse.serializer(), this)
}

@Suppress("unused")
inline fun ChannelResponse.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(ChannelResponse.serializer(), this)
}
