/*
 * Converts BalanceResponseV2 values to and from JSON through shared serializers, with a
 * pretty-printed form for single values.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

fun BalanceResponseV2.toJson(): String =
    balanceJsonSerializer.encodeToString(BalanceResponseV2.serializer(), this)

fun BalanceResponseV2.Companion.toJson(array: Array<BalanceResponseV2>): String =
    balanceJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * Null input is decoded as "{}", giving an instance whose data is null.
 */
fun BalanceResponseV2.Companion.fromJson(json: String?): BalanceResponseV2 =
    balanceJsonSerializer.decodeFromString(serializer(), json ?: "{}")

/**
 * Null input is decoded as "[]", giving an empty array.
 */
fun BalanceResponseV2.Companion.fromJsonArray(json: String?): Array<BalanceResponseV2> =
    balanceJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

fun BalanceResponseV2.toJsonPretty(): String =
    balanceJsonPrettySerializer.encodeToString(BalanceResponseV2.serializer(), this)
