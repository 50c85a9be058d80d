/*
 * Extension helpers convert BoardingDetail to and from JSON through the shared
 * actionJsonSerializer, with a pretty-printing variant.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun BoardingDetail.toJson(): String = actionJsonSerializer.encodeToString(BoardingDetail.serializer(), this)

/**
 * Copies the array into a list so that the list serializer can encode it as a JSON array.
 */
fun BoardingDetail.Companion.toJson(array: Array<BoardingDetail>): String =
    actionJsonSerializer.encodeToString(ListSerializer(BoardingDetail.serializer()), array.toList())

/**
 * A null input decodes as "{}", which yields a BoardingDetail with every field null.
 */
fun BoardingDetail.Companion.fromJson(json: String?): BoardingDetail = actionJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input decodes as "[]" and returns an empty array.
 */
fun BoardingDetail.Companion.fromJsonArray(json: String?): Array<BoardingDetail> =
    actionJsonSerializer.decodeFromString(ListSerializer(BoardingDetail.serializer()), json ?: "[]").toTypedArray()

fun BoardingDetail.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(BoardingDetail.serializer(), this)
