/*
 * Extension functions convert MuteDuration objects and arrays to and from JSON, using
 * accrualTransactionResponseJsonSerializer or its pretty variant.
 */
package com.lannotix.chat.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

fun MuteDuration.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(this)

// For Array<MuteDuration>
fun MuteDuration.Companion.toJson(array: Array<MuteDuration>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(array.toList())

/**
 * Decodes a List and then converts it to an array; null input is read as "[]" and yields an empty
 * array.
 */
fun MuteDuration.Companion.fromJsonArray(json: String?): Array<MuteDuration> =
    accrualTransactionResponseJsonSerializer.decodeFromString<List<MuteDuration>>(json ?: "[]").toTypedArray()

/**
 * Null input is read as "{}", so every field takes its declared default.
 */
fun MuteDuration.Companion.fromJson(json: String?): MuteDuration =
    accrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")

fun MuteDuration.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(this)
