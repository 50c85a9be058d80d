/*
 * Converts UpdateUserDto values to and from JSON text using
 * accrualTransactionResponseJsonSerializer. toJsonPretty uses
 * accrualTransactionResponseJsonPrettySerializer instead. Arrays are turned into a List before
 * encoding, so they are written as JSON lists.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun UpdateUserDto.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(UpdateUserDto.serializer(), this)

fun UpdateUserDto.Companion.toJson(array: Array<UpdateUserDto>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UpdateUserDto.serializer()), array.toList())

/**
 * A null input is decoded as "{}" and is not rejected up front.
 */
fun UpdateUserDto.Companion.fromJson(json: String?): UpdateUserDto = accrualTransactionResponseJsonSerializer.decodeFromString(UpdateUserDto.serializer(), json ?: "{}")

/**
 * A null input is decoded as "[]", which gives an empty array.
 */
fun UpdateUserDto.Companion.fromJsonArray(json: String?): Array<UpdateUserDto> = accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(UpdateUserDto.serializer()), json ?: "[]").toTypedArray()

fun UpdateUserDto.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(UpdateUserDto.serializer(), this)
