/*
 * Converts User values, and arrays of them, to and from JSON using
 * accrualTransactionResponseJsonSerializer. The pretty-printed form comes from
 * accrualTransactionResponseJsonPrettySerializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun User.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(User.serializer(), this)

fun User.Companion.toJson(array: Array<User>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(User.serializer()), array.toList())

/**
 * A null string is decoded as "{}".
 */
fun User.Companion.fromJson(json: String?): User = accrualTransactionResponseJsonSerializer.decodeFromString(User.serializer(), json ?: "{}")

/**
 * A null string is decoded as "[]", so the result is an empty array.
 */
fun User.Companion.fromJsonArray(json: String?): Array<User> = accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(User.serializer()), json ?: "[]").toTypedArray()

fun User.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(User.serializer(), this)
