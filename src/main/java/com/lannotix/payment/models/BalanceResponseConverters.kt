/*
 * Converts single BalanceResponse values and arrays of them to and from JSON text, using one
 * shared compact serializer and one pretty serializer.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

fun BalanceResponse.toJson(): String = balanceJsonSerializer.encodeToString(BalanceResponse.serializer(), this)

fun BalanceResponse.Companion.toJson(array: Array<BalanceResponse>): String =
    balanceJsonSerializer.encodeToString(ListSerializer(BalanceResponse.serializer()), array.toList())

/**
 * A null input is decoded as an empty object, so every field takes its default.
 */
fun BalanceResponse.Companion.fromJson(json: String?): BalanceResponse =
    balanceJsonSerializer.decodeFromString(BalanceResponse.serializer(), json ?: "{}")

/**
 * A null input yields an empty array.
 */
fun BalanceResponse.Companion.fromJsonArray(json: String?): Array<BalanceResponse> =
    balanceJsonSerializer
        .decodeFromString(ListSerializer(BalanceResponse.serializer()), json ?: "[]")
        .toTypedArray()

fun BalanceResponse.toJsonPretty(): String =
    balanceJsonPrettySerializer.encodeToString(BalanceResponse.serializer(), this)
