/*
 * Applies the same JSON helpers used for Message to MessageDto: encoding one value or an array,
 * decoding with null input replaced by an empty object or array, and a pretty-printed form for one
 * value.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun MessageDto.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(MessageDto.serializer(), this)

/**
 * The array becomes a List for ListSerializer, keeping element order. An empty array encodes as
 * [].
 */
fun MessageDto.Companion.toJson(array: Array<MessageDto>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(MessageDto.serializer()), array.toList())

//Defaults to '{}' if json is null
fun MessageDto.Companion.fromJson(json: String?): MessageDto {
    val jsonString = json ?: "{}"

    return accrualTransactionResponseJsonSerializer.decodeFromString<MessageDto>(jsonString)
}

//Defaults to '[]' if json is null
fun MessageDto.Companion.fromJsonArray(json: String?): Array<MessageDto> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(MessageDto.serializer()), json ?: "[]").toTypedArray()


/**
 * Uses the separate pretty serializer, and only for a single MessageDto.
 */
fun MessageDto.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(MessageDto.serializer(), this)
