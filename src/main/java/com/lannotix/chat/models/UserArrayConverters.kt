/*
 * Converts UserArray to and from JSON using accrualTransactionResponseJsonSerializer. Each value
 * is encoded as an object with an array field. Lists of these values go through ListSerializer and
 * are turned back into a typed array.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun UserArray.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(UserArray.serializer(), this)

fun UserArray.Companion.toJson(array: Array<UserArray>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserArray.serializer()), array.toList())

/**
 * A null input is treated as "{}" and is not rejected.
 */
fun UserArray.Companion.fromJson(json: String?): UserArray = accrualTransactionResponseJsonSerializer.decodeFromString(UserArray.serializer(), json ?: "{}")

/**
 * A null input is treated as "[]", which gives an empty array.
 */
fun UserArray.Companion.fromJsonArray(json: String?): Array<UserArray> = accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(UserArray.serializer()), json ?: "[]").toTypedArray()

fun UserArray.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(UserArray.serializer(), this)
