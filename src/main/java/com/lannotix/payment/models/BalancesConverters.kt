/*
 * Converts Balances values and arrays to and from JSON through the shared balanceJsonSerializer,
 * with a pretty-printing variant; arrays are written and read as JSON lists.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

// ── Balances ───────────────────────────────────────────────────────────────────

fun Balances.toJson(): String =
    balanceJsonSerializer.encodeToString(Balances.serializer(), this)

fun Balances.Companion.toJson(array: Array<Balances>): String =
    balanceJsonSerializer.encodeToString(ListSerializer(Balances.serializer()), array.toList())

/**
 * A null input decodes "{}", and since every Balances field defaults to null, this yields an
 * all-null instance.
 */
fun Balances.Companion.fromJson(json: String?): Balances =
    balanceJsonSerializer.decodeFromString(Balances.serializer(), json ?: "{}")

/**
 * A null input gives an empty array.
 */
fun Balances.Companion.fromJsonArray(json: String?): Array<Balances> =
    balanceJsonSerializer.decodeFromString(ListSerializer(Balances.serializer()), json ?: "[]")
        .toTypedArray()

fun Balances.toJsonPretty(): String =
    balanceJsonPrettySerializer.encodeToString(Balances.serializer(), this)
