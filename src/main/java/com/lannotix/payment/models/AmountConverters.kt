/*
 * Converts single amounts and arrays of amounts to and from JSON through the shared balance
 * serializers.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * # Serialization
 *
 * JSON helpers for [Amount], including arrays of amounts:
 *
 * - [fromJson]
 * - [fromJsonArray]
 * - [toJson]
 * - [toJsonPretty]
 */
internal fun Amount.toJson(): String = balanceJsonSerializer.encodeToString(Amount.serializer(), this)

/**
 * The array is turned into a list because the list serializer encodes a List.
 */
internal fun Amount.Companion.toJson(array: Array<Amount>): String =
    balanceJsonSerializer.encodeToString(ListSerializer(Amount.serializer()), array.toList())

/**
 * Null input decodes as an empty object, giving the default amount and currency.
 */
internal fun Amount.Companion.fromJson(json: String?): Amount = balanceJsonSerializer.decodeFromString(json ?: "{}")

/**
 * Null input yields an empty array.
 */
internal fun Amount.Companion.fromJsonArray(json: String?): Array<Amount> =
    balanceJsonSerializer.decodeFromString(ListSerializer(Amount.serializer()), json ?: "[]").toTypedArray()

internal fun Amount.toJsonPretty(): String = balanceJsonPrettySerializer.encodeToString(Amount.serializer(), this)
