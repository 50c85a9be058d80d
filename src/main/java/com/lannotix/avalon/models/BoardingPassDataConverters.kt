/*
 * Extension helpers convert BoardingPassData to and from JSON with actionJsonSerializer, plus a
 * pretty-printed form from actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun BoardingPassData.toJson(): String = actionJsonSerializer.encodeToString(BoardingPassData.serializer(), this)

/**
 * Encodes several BoardingPassData objects as one JSON array by copying them into a list first.
 */
fun BoardingPassData.Companion.toJson(array: Array<BoardingPassData>): String =
    actionJsonSerializer.encodeToString(ListSerializer(BoardingPassData.serializer()), array.toList())

/**
 * A null input decodes as "{}", which gives an object whose journeyBPList is empty.
 */
fun BoardingPassData.Companion.fromJson(json: String?): BoardingPassData =
    actionJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input decodes as "[]" and returns an empty array.
 */
fun BoardingPassData.Companion.fromJsonArray(json: String?): Array<BoardingPassData> =
    actionJsonSerializer.decodeFromString(ListSerializer(BoardingPassData.serializer()), json ?: "[]").toTypedArray()

fun BoardingPassData.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(BoardingPassData.serializer(), this)
