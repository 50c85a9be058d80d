package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// Converter helpers for `BoardingPassPdfUrl`.
//
// Serialize an instance:
//   val jsonString = boardingPassPdfUrl.toJson()
//
// Deserialize an instance:
//   val boardingPassPdfUrl = BoardingPassPdfUrl.fromJson(jsonString)
//
// Deserialize an array:
//   val boardingPassPdfUrlArray = BoardingPassPdfUrl.fromJsonArray(jsonString)

fun BoardingPassPdfUrl.toJson(): String =
    actionJsonSerializer.encodeToString(BoardingPassPdfUrl.serializer(), this)

fun BoardingPassPdfUrl.Companion.toJson(array: Array<BoardingPassPdfUrl>): String =
    actionJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null input is decoded as an empty object, which gives an instance with both fields null.
 */
fun BoardingPassPdfUrl.Companion.fromJson(json: String?): BoardingPassPdfUrl =
    actionJsonSerializer.decodeFromString(serializer(), json ?: "{}")

/**
 * A null input is decoded as an empty array, which gives an empty array rather than an error.
 */
fun BoardingPassPdfUrl.Companion.fromJsonArray(json: String?): Array<BoardingPassPdfUrl> =
    actionJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

// Pretty-printed JSON.
fun BoardingPassPdfUrl.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(BoardingPassPdfUrl.serializer(), this)
