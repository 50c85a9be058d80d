package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Convert a HotelBookingSearchRequest to a json string
 *
 */
fun HotelBookingSearchRequest.toJson(): String {
    return actionJsonSerializer.encodeToString(HotelBookingSearchRequest.serializer(), this)
}

/**
 * Convert a list of HotelBookingSearchRequest to a json string
 *
 */
fun HotelBookingSearchRequest.Companion.toJson(array: Array<HotelBookingSearchRequest>): String {
    // The array is copied into a list because ListSerializer encodes a List, not an Array.
    return actionJsonSerializer.encodeToString(ListSerializer(HotelBookingSearchRequest.serializer()), array.toList())
}

/**
 * Convert a json string of HotelBookingSearchRequest to a HotelBookingSearchRequest Object
 *
 * @param json json string representing the object
 */
fun HotelBookingSearchRequest.Companion.fromJson(json: String?): HotelBookingSearchRequest {
    // A null string decodes as "{}", so every property takes its declared default; decoding fails
    // if any property has no default.
    return actionJsonSerializer.decodeFromString(HotelBookingSearchRequest.serializer(), json ?: "{}")
}

/**
 * Convert a json string of HotelBookingSearchRequest array to a HotelBookingSearchRequest array
 *
 * @param json json string representing the object
 */
fun HotelBookingSearchRequest.Companion.fromJsonArray(json: String?): Array<HotelBookingSearchRequest> {
    // A null string decodes as "[]", giving an empty array rather than null.
    return actionJsonSerializer.decodeFromString(ListSerializer(HotelBookingSearchRequest.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Convert a HotelBookingSearchRequest to a pretty json string
 *
 */
fun HotelBookingSearchRequest.toJsonPretty(): String {
    // Uses the pretty serializer, so output differs from toJson only in layout.
    return actionJsonPrettySerializer.encodeToString(HotelBookingSearchRequest.serializer(), this)
}
