/*
 * Converts single seats and seat arrays to and from JSON text through the shared
 * actionJsonSerializer, plus a pretty-printed variant; arrays travel as JSON lists.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// region Seat

fun Seat.toJson() =
    actionJsonSerializer.encodeToString(Seat.serializer(), this)
fun Seat.Companion.toJson(array: Array<Seat>) =
    actionJsonSerializer.encodeToString(ListSerializer(Seat.serializer()), array.toList())

fun Seat.Companion.fromJson(json: String?): Seat {
    // A null input becomes an empty object, which decodes to a Seat with every field null because
    // each property has a null default.
    val jsonString = json ?: "{}"
    return actionJsonSerializer.decodeFromString(Seat.serializer(), jsonString)
}
/**
 * A null input becomes an empty list, so the result is a zero-length array.
 */
fun Seat.Companion.fromJsonArray(json: String?): Array<Seat> =
    actionJsonSerializer.decodeFromString(ListSerializer(Seat.serializer()), json ?: "[]").toTypedArray()


fun Seat.toJsonPretty() =
    actionJsonPrettySerializer.encodeToString(Seat.serializer(), this)

// endregion Seat
