/*
 * Extension functions encode UserIdsListRequest values as compact or pretty-printed JSON and
 * decode them back through the shared Json instances; the Companion forms handle arrays by
 * converting to and from a List with a list serializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun UserIdsListRequest.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(UserIdsListRequest.serializer(), this)

fun UserIdsListRequest.Companion.toJson(array: Array<UserIdsListRequest>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserIdsListRequest.serializer()), array.toList())

/**
 * A null argument is decoded as "{}".
 */
fun UserIdsListRequest.Companion.fromJson(json: String?): UserIdsListRequest =
    accrualTransactionResponseJsonSerializer.decodeFromString(UserIdsListRequest.serializer(), json ?: "{}")

/**
 * Null is read as "[]", which gives an empty array.
 */
fun UserIdsListRequest.Companion.fromJsonArray(json: String?): Array<UserIdsListRequest> =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(UserIdsListRequest.serializer()),
        json ?: "[]"
    ).toTypedArray()

fun UserIdsListRequest.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(UserIdsListRequest.serializer(), this)
