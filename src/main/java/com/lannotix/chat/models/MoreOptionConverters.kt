/*
 * JSON conversion extensions for MoreOption and arrays of it, all using
 * accrualTransactionResponseJsonSerializer, or its pretty variant, with null input read as an
 * empty object or array.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * A null string decodes as "{}", giving a MoreOption with every field at its default.
 */
fun MoreOption.Companion.fromJson(json: String?): MoreOption =
    accrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null string decodes as "[]", returning an empty array.
 */
fun MoreOption.Companion.fromJsonArray(json: String?): Array<MoreOption> =
    accrualTransactionResponseJsonSerializer
        .decodeFromString(ListSerializer(MoreOption.serializer()), json ?: "[]").toTypedArray()

fun MoreOption.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(MoreOption.serializer(), this)
fun MoreOption.Companion.toJson(array: Array<MoreOption>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(MoreOption.serializer()), array.toList())
fun MoreOption.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(MoreOption.serializer(), this)
