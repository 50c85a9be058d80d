/*
 * Converts UpcomingFlightBookingDetails to and from JSON through the shared lenient serializers,
 * either singly or as arrays.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun UpcomingFlightBookingDetails.toJson(): String {
    return actionJsonSerializer.encodeToString(UpcomingFlightBookingDetails.serializer(), this)
}

/**
 * ListSerializer takes a List, so the array is turned into one and written as a JSON array.
 */
fun UpcomingFlightBookingDetails.Companion.toJson(array: Array<UpcomingFlightBookingDetails>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(UpcomingFlightBookingDetails.serializer()), array.toList())
}

/**
 * Unknown keys in the input are ignored rather than rejected.
 */
fun UpcomingFlightBookingDetails.Companion.fromJson(str: String?): UpcomingFlightBookingDetails {
    return actionJsonSerializer.decodeFromString(str ?: "{}")
}

/**
 * A null string decodes as "[]", which yields an empty array.
 */
fun UpcomingFlightBookingDetails.Companion.fromJsonArray(str: String?): Array<UpcomingFlightBookingDetails> {
    return actionJsonSerializer.decodeFromString(ListSerializer(UpcomingFlightBookingDetails.serializer()), str ?: "[]").toTypedArray()
}

fun UpcomingFlightBookingDetails.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(UpcomingFlightBookingDetails.serializer(), this)
}
