/*
 * Extension functions turn Operator values and arrays into JSON text and back through the shared
 * accrualTransactionResponseJsonSerializer, with a pretty-printing variant for single values.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun Operator.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(Operator.serializer(), this)
/**
 * The array is copied into a list because ListSerializer encodes a List, not an Array.
 */
fun Operator.Companion.toJson(array: Array<Operator>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(
    Operator.serializer()), array.toList())
/**
 * A null string is decoded as an empty JSON object, so the result rests on Operator's field
 * defaults.
 */
fun Operator.Companion.fromJson(json: String?): Operator = accrualTransactionResponseJsonSerializer.decodeFromString(
    Operator.serializer(), json ?: "{}")
/**
 * A null string is decoded as an empty JSON array, yielding an empty Operator array.
 */
fun Operator.Companion.fromJsonArray(json: String?): Array<Operator> = accrualTransactionResponseJsonSerializer.decodeFromString(
    ListSerializer(Operator.serializer()), json ?: "[]"
).toTypedArray()
fun Operator.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(Operator.serializer(), this)
