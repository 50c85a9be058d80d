/*
 * Encodes GridItemDataResponse values to JSON and decodes them back with
 * accrualTransactionResponseJsonSerializer, or with accrualTransactionResponseJsonPrettySerializer
 * for pretty output. Arrays are written and read as JSON lists through ListSerializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun GridItemDataResponse.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(
        GridItemDataResponse.serializer(),
        this
    )

fun GridItemDataResponse.Companion.toJson(array: Array<GridItemDataResponse>): String =
    accrualTransactionResponseJsonSerializer
        .encodeToString(ListSerializer(GridItemDataResponse.serializer()), array.toList())

/**
 * A null input is read as "{}", so every property takes its declared default, such as an empty
 * data list.
 */
fun GridItemDataResponse.Companion.fromJson(json: String?): GridItemDataResponse =
    accrualTransactionResponseJsonSerializer
        .decodeFromString(GridItemDataResponse.serializer(), json ?: "{}")

/**
 * A null input is read as "[]" and yields an empty array.
 */
fun GridItemDataResponse.Companion.fromJsonArray(json: String?): Array<GridItemDataResponse> =
    accrualTransactionResponseJsonSerializer
        .decodeFromString(ListSerializer(GridItemDataResponse.serializer()), json ?: "[]")
        .toTypedArray()

fun GridItemDataResponse.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(
        GridItemDataResponse.serializer(),
        this
    )
