/*
 * Adds JSON conversion for GroupChannelDto: objects and arrays are encoded and decoded with
 * accrualTransactionResponseJsonSerializer, while toJsonPretty uses
 * accrualTransactionResponseJsonPrettySerializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

public fun GroupChannelDto.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(GroupChannelDto.serializer(),
    this)

/**
 * The array is written as a JSON list, the shape fromJsonArray reads back.
 */
public fun GroupChannelDto.Companion.toJson(array: Array<GroupChannelDto>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer<GroupChannelDto>(GroupChannelDto.serializer()),
    array.toList())

/**
 * A null input is decoded as "{}", which succeeds only if every required GroupChannelDto property
 * has a default.
 */
public fun GroupChannelDto.Companion.fromJson(json: String?): GroupChannelDto =
    accrualTransactionResponseJsonSerializer.decodeFromString(GroupChannelDto.serializer(),
    json ?: "{}")

/**
 * A null input is read as "[]" and yields an empty array.
 */
public fun GroupChannelDto.Companion.fromJsonArray(json: String?): Array<GroupChannelDto> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer<GroupChannelDto>(GroupChannelDto.serializer()),
    json ?: "[]").toTypedArray()

public fun GroupChannelDto.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(GroupChannelDto.serializer(),
    this)
