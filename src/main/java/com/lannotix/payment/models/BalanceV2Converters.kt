/*
 * Converts BalanceV2 values and arrays to and from JSON through the shared balanceJsonSerializer;
 * pretty output uses balanceJsonPrettySerializer instead.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

fun BalanceV2.toJson(): String = balanceJsonSerializer.encodeToString(BalanceV2.serializer(), this)

fun BalanceV2.Companion.toJson(array: Array<BalanceV2>): String =
    balanceJsonSerializer.encodeToString(ListSerializer(BalanceV2.serializer()), array.toList())

/**
 * A null input is decoded as an empty object, so the result depends on BalanceV2's field defaults.
 */
fun BalanceV2.Companion.fromJson(json: String?): BalanceV2 =
    balanceJsonSerializer.decodeFromString(BalanceV2.serializer(), json ?: "{}")

/**
 * A null input gives an empty array.
 */
fun BalanceV2.Companion.fromJsonArray(json: String?): Array<BalanceV2> =
    balanceJsonSerializer.decodeFromString(ListSerializer(BalanceV2.serializer()), json ?: "[]").toTypedArray()

fun BalanceV2.toJsonPretty(): String = balanceJsonPrettySerializer.encodeToString(BalanceV2.serializer(), this)
