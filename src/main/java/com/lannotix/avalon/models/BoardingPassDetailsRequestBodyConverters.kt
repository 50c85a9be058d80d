/*
 * Turns the request body into JSON and back, for one body or a list of them, through the
 * actionJsonSerializer and actionJsonPrettySerializer instances.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/* ------------------ Converters Single Data Class ------------------ */

fun BoardingPassDetailsRequestBody.toJson(): String =
    actionJsonSerializer.encodeToString(BoardingPassDetailsRequestBody.serializer(), this)

/**
 * Wraps the element serializer in ListSerializer, so the array is written as a JSON list.
 */
fun BoardingPassDetailsRequestBody.Companion.toJson(array: Array<BoardingPassDetailsRequestBody>): String =
    actionJsonSerializer.encodeToString(
        ListSerializer(BoardingPassDetailsRequestBody.serializer()),
        array.toList()
    )

/**
 * A null input is decoded as "{}", which gives a body with every field at its default.
 */
fun BoardingPassDetailsRequestBody.Companion.fromJson(json: String?): BoardingPassDetailsRequestBody =
    actionJsonSerializer
        .decodeFromString(BoardingPassDetailsRequestBody.serializer(), json ?: "{}")

/**
 * A null input is decoded as "[]" and gives an empty array.
 */
fun BoardingPassDetailsRequestBody.Companion.fromJsonArray(json: String?): Array<BoardingPassDetailsRequestBody> =
    (actionJsonSerializer)
        .decodeFromString(ListSerializer(BoardingPassDetailsRequestBody.serializer()), json ?: "[]")
        .toTypedArray()

/* ------------------ Pretty Converters ------------------ */

fun BoardingPassDetailsRequestBody.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(BoardingPassDetailsRequestBody.serializer(), this)
