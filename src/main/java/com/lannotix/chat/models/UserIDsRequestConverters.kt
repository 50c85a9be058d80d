/*
 * Extension functions convert UserIDsRequest values to and from JSON through two shared Json
 * instances, one compact and one pretty-printing; array forms go through a list serializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun UserIDsRequest.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(UserIDsRequest.serializer(), this)

fun UserIDsRequest.Companion.toJson(array: Array<UserIDsRequest>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserIDsRequest.serializer()), array.toList())

/**
 * A null argument is decoded as the empty object "{}".
 */
fun UserIDsRequest.Companion.fromJson(json: String?): UserIDsRequest =
    accrualTransactionResponseJsonSerializer.decodeFromString(UserIDsRequest.serializer(), json ?: "{}")

/**
 * Null is read as "[]", which gives an empty array.
 */
fun UserIDsRequest.Companion.fromJsonArray(json: String?): Array<UserIDsRequest> =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(UserIDsRequest.serializer()),
        json ?: "[]"
    ).toTypedArray()

fun UserIDsRequest.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(UserIDsRequest.serializer(), this)
