/*
 * Extension functions turn UserIDsRequestList values into compact or pretty JSON and read them
 * back, using the same shared Json instances as the UserIDsRequest converters; the array forms
 * wrap the list serializer, so their JSON nests lists inside a list.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun UserIDsRequestList.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(UserIDsRequestList.serializer(), this)

fun UserIDsRequestList.Companion.toJson(array: Array<UserIDsRequestList>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserIDsRequestList.serializer()), array.toList())

/**
 * Null is read as "{}", which has no value for the list field, and that field has no default.
 */
fun UserIDsRequestList.Companion.fromJson(json: String?): UserIDsRequestList =
    accrualTransactionResponseJsonSerializer.decodeFromString(UserIDsRequestList.serializer(), json ?: "{}")

fun UserIDsRequestList.Companion.fromJsonArray(json: String?): Array<UserIDsRequestList> =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(UserIDsRequestList.serializer()),
        json ?: "[]"
    ).toTypedArray()

fun UserIDsRequestList.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(UserIDsRequestList.serializer(), this)
