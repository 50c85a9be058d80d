package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// Converter helpers for `BookingDetails`.
//
// Serialize an instance:
//   val jsonString = bookingDetails.toJson()
//
// Deserialize an instance:
//   val bookingDetails = BookingDetails.fromJson(jsonString)
//
// Deserialize an array:
//   val bookingDetailsArray = BookingDetails.fromJsonArray(jsonString)

fun BookingDetails.toJson(): String =
    actionJsonSerializer.encodeToString(BookingDetails.serializer(), this)

fun BookingDetails.Companion.toJson(array: Array<BookingDetails>): String =
    actionJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null input is decoded as an empty JSON object instead of failing on the null.
 */
fun BookingDetails.Companion.fromJson(json: String?): BookingDetails =
    actionJsonSerializer.decodeFromString(serializer(), json ?: "{}")

/**
 * A null input is decoded as an empty JSON array, which gives an empty result.
 */
fun BookingDetails.Companion.fromJsonArray(json: String?): Array<BookingDetails> =
    actionJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

// Pretty-printed JSON.
fun BookingDetails.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(BookingDetails.serializer(), this)
