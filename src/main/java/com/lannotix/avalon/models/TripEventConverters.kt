/*
 * Converts TripEvent values and arrays of them to and from JSON through the shared
 * actionJsonSerializer, mirroring the TripEventArray converters.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

public fun TripEvent.toJson(): String =
    actionJsonSerializer.encodeToString(TripEvent.serializer(), this)

public fun TripEvent.Companion.toJson(array: Array<TripEvent>): String =
    actionJsonSerializer.encodeToString(ListSerializer(TripEvent.serializer()), array.toList())

/**
 * A null input is decoded as the empty object {} rather than rejected.
 */
public fun TripEvent.Companion.fromJson(json: String?): TripEvent =
    actionJsonSerializer.decodeFromString(TripEvent.serializer(), json ?: "{}")

/**
 * Null becomes an empty array.
 */
public fun TripEvent.Companion.fromJsonArray(json: String?): Array<TripEvent> =
    actionJsonSerializer
        .decodeFromString(ListSerializer(TripEvent.serializer()), json ?: "[]")
        .toTypedArray()

public fun TripEvent.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(TripEvent.serializer(), this)
