/*
 * Converts TripEventArray values to and from JSON through the shared actionJsonSerializer, with
 * actionJsonPrettySerializer used only by toJsonPretty; arrays of wrappers are encoded and decoded
 * as a JSON list.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

public fun TripEventArray.toJson(): String =
    actionJsonSerializer.encodeToString(TripEventArray.serializer(), this)

/**
 * ListSerializer takes a List, so the array is turned into one with toList before encoding.
 */
public fun TripEventArray.Companion.toJson(array: Array<TripEventArray>): String =
    actionJsonSerializer.encodeToString(
        ListSerializer(TripEventArray.serializer()),
        array.toList()
    )

/**
 * A null input is decoded as an object with an empty "array" instead of being rejected.
 */
public fun TripEventArray.Companion.fromJson(json: String?): TripEventArray =
    actionJsonSerializer.decodeFromString(TripEventArray.serializer(), json ?: "{\"array\":[]}")

/**
 * A null input yields an empty array rather than an error.
 */
public fun TripEventArray.Companion.fromJsonArray(json: String?): Array<TripEventArray> =
    actionJsonSerializer
        .decodeFromString(ListSerializer(TripEventArray.serializer()), json ?: "[]")
        .toTypedArray()

public fun TripEventArray.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(TripEventArray.serializer(), this)
