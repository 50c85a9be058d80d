/*
 * Extension functions encode and decode MuteChannelData through the shared
 * accrualTransactionResponseJsonSerializer, either singly or as arrays carried as lists through
 * ListSerializer. toJsonPretty uses the pretty serializer instead.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun MuteChannelData.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(MuteChannelData.serializer(),
        this)
}

fun MuteChannelData.Companion.toJson(array: Array<MuteChannelData>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(MuteChannelData.serializer()),
                array.toList())
}

/**
 * A null string decodes as "{}", which gives a MuteChannelData whose muteChannelDuration takes its
 * default, a new MuteDurationList.
 */
fun MuteChannelData.Companion.fromJson(json: String?): MuteChannelData {
    return accrualTransactionResponseJsonSerializer.decodeFromString(MuteChannelData.serializer(),
        json ?: "{}")
}

fun MuteChannelData.Companion.fromJsonArray(json: String?): Array<MuteChannelData> {
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(MuteChannelData.serializer()),
            json ?: "[]").toTypedArray()
}

fun MuteChannelData.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(MuteChannelData.serializer(),
            this)
}
