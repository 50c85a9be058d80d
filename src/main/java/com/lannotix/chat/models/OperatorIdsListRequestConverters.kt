/*
 * Extension functions convert OperatorIdsListRequest values and arrays to and from JSON through
 * the shared accrualTransactionResponseJsonSerializer, plus a pretty-printed form for single
 * values.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun OperatorIdsListRequest.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(
    OperatorIdsListRequest.serializer(), this)
/**
 * The array is turned into a list so ListSerializer can encode it as a JSON array.
 */
fun OperatorIdsListRequest.Companion.toJson(array: Array<OperatorIdsListRequest>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(
    OperatorIdsListRequest.serializer()), array.toList())
/**
 * A null string becomes an empty JSON object, so the serializer's handling of the absent
 * operatorIds field decides the result.
 */
fun OperatorIdsListRequest.Companion.fromJson(json: String?): OperatorIdsListRequest = accrualTransactionResponseJsonSerializer.decodeFromString(
    OperatorIdsListRequest.serializer(), json ?: "{}")
/**
 * A null string is read as an empty JSON array and gives an empty result.
 */
fun OperatorIdsListRequest.Companion.fromJsonArray(json: String?): Array<OperatorIdsListRequest> = accrualTransactionResponseJsonSerializer.decodeFromString(
    ListSerializer(OperatorIdsListRequest.serializer()), json ?: "[]"
).toTypedArray()
/**
 * Uses the separate pretty-printing serializer, so only output layout differs from toJson.
 */
fun OperatorIdsListRequest.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(OperatorIdsListRequest.serializer(), this)
