/*
 * Converts Weight values and arrays to and from JSON text through the shared
 * accrualTransactionResponseJsonSerializer, with toJsonPretty using
 * accrualTransactionResponseJsonPrettySerializer instead. Arrays are encoded and decoded as lists
 * through ListSerializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun Weight.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(Weight.serializer(), this)

fun Weight.Companion.toJson(array: Array<Weight>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(Weight.serializer()),
        array.toList()
    )

/**
 * A null string is decoded as "{}", so it succeeds only if Weight accepts an empty object.
 */
fun Weight.Companion.fromJson(json: String?): Weight =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        deserializer = Weight.serializer(),
        string = json ?: "{}"
    )

/**
 * A null string is decoded as "[]" and yields an empty array.
 */
fun Weight.Companion.fromJsonArray(json: String?): Array<Weight> =
    accrualTransactionResponseJsonSerializer.decodeFromString<List<Weight>>(
        deserializer = ListSerializer(Weight.serializer()),
        string = json ?: "[]"
    ).toTypedArray()

fun Weight.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(
        Weight.serializer(),
        this
    )
