package com.lannotix.avalon.client.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Converts a single ViewItineraryResponse object to JSON string.
 *
 * @return JSON representation of this ViewItineraryResponse
 */
fun ViewItineraryResponse.toJson(): String {
    // The object is encoded with the shared non-pretty serializer, so output is compact JSON;
    // toJsonPretty uses a separate pretty serializer.
    return ViewItineraryResponseJsonSerializer.encodeToString(ViewItineraryResponse.serializer(), this)
}

/**
 * Converts an array of ViewItineraryResponse objects to JSON array string.
 *
 * @param array Array of ViewItineraryResponse objects to serialize
 * @return JSON array representation of the response array
 */
fun ViewItineraryResponse.Companion.toJson(array: Array<ViewItineraryResponse>): String {
    // The array is copied to a list because ListSerializer encodes lists, giving one JSON array
    // such as [{...},{...}].
    return ViewItineraryResponseJsonSerializer.encodeToString(
        ListSerializer(ViewItineraryResponse.serializer()),
        array.toList()
    )
}

/**
 * Parses a JSON string into a ViewItineraryResponse object.
 * Handles null JSON by parsing an empty JSON object.
 *
 * @param json JSON string to parse (can be null)
 * @return Parsed ViewItineraryResponse object
 * @throws kotlinx.serialization.SerializationException if JSON is malformed
 */
fun ViewItineraryResponse.Companion.fromJson(json: String?): ViewItineraryResponse {
    // A null input is parsed as an empty JSON object instead of being rejected before decoding.
    val effectiveJson = json ?: "{}"
    ViewItineraryResponseJsonSerializer.serializersModule
    return ViewItineraryResponseJsonSerializer.decodeFromString(ViewItineraryResponse.serializer(), effectiveJson)
}

/**
 * Parses a JSON array string into an array of ViewItineraryResponse objects.
 * Handles null JSON by parsing an empty JSON array.
 *
 * @param json JSON array string to parse (can be null)
 * @return Parsed array of ViewItineraryResponse objects
 * @throws kotlinx.serialization.SerializationException if JSON is malformed
 */
fun ViewItineraryResponse.Companion.fromJsonArray(json: String?): Array<ViewItineraryResponse> {
    // A null input is parsed as "[]" and so yields an empty array.
    return ViewItineraryResponseJsonSerializer.decodeFromString(
        ListSerializer(ViewItineraryResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

/**
 * Converts a ViewItineraryResponse to a pretty-printed JSON string.
 *
 * @return Pretty-printed JSON representation
 */
fun ViewItineraryResponse.toJsonPretty(): String {
    return ViewItineraryResponseJsonPrettySerializer.encodeToString(ViewItineraryResponse.serializer(), this)
}
