/*
 * Converts ItineraryFlightModel values and arrays to and from JSON through the shared
 * actionJsonSerializer, with a separate pretty-printing serializer for single models; arrays are
 * encoded as a List and turned back into an array after decoding.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun ItineraryFlightModel.toJson(): String {
    return actionJsonSerializer.encodeToString(ItineraryFlightModel.serializer(), this)
}

fun ItineraryFlightModel.Companion.toJson(array: Array<ItineraryFlightModel>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(ItineraryFlightModel.serializer()), array.toList())
}

/**
 * A null string is decoded as an empty object, which succeeds only if every model property has a
 * default.
 */
fun ItineraryFlightModel.Companion.fromJson(json: String?): ItineraryFlightModel {
    return actionJsonSerializer.decodeFromString<ItineraryFlightModel>(json ?: "{}")
}

fun ItineraryFlightModel.Companion.fromJsonArray(json: String?): Array<ItineraryFlightModel> {
    return actionJsonSerializer.decodeFromString(ListSerializer(ItineraryFlightModel.serializer()), json ?: "[]")
        .toTypedArray()
}

fun ItineraryFlightModel.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(ItineraryFlightModel.serializer(), this)
}
