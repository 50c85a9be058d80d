/*
 * JSON helpers for UserList that all delegate to the shared compact or pretty Json instances, so
 * parsing rules come from that shared configuration.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

// region UserList helpers
fun UserList.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(UserList.serializer(), this)

/**
 * Encodes the array as a single JSON list; it is converted to a List first because ListSerializer
 * works on lists.
 */
fun UserList.Companion.toJson(array: Array<UserList>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserList.serializer()), array.toList())

/**
 * A null input becomes an empty object, and because list has no default, decoding that object
 * throws instead of returning an empty list.
 */
fun UserList.Companion.fromJson(json: String?): UserList =
    accrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input becomes an empty JSON array, which yields an empty Array.
 */
fun UserList.Companion.fromJsonArray(json: String?): Array<UserList> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(UserList.serializer()), json ?: "[]").toTypedArray()

/**
 * Same output as toJson, but indented by the pretty-printing instance.
 */
fun UserList.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(UserList.serializer(), this)
// endregion
