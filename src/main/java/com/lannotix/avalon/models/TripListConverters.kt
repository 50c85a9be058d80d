/*
 * The same JSON conversions for TripList: single objects and arrays go through
 * actionJsonSerializer, and the pretty form through actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun TripList.toJson(): String =
    actionJsonSerializer.encodeToString(TripList.serializer(), this)

/**
 * The array is turned into a List because ListSerializer encodes lists, and the output is a JSON
 * array.
 */
fun TripList.Companion.toJson(array: Array<TripList>): String =
    actionJsonSerializer.encodeToString(ListSerializer(TripList.serializer()), array.toList())

fun TripList.Companion.fromJson(json: String?): TripList =
    actionJsonSerializer.decodeFromString(TripList.serializer(), json ?: "{}")

/**
 * A null input falls back to "[]", so the result is an empty array.
 */
fun TripList.Companion.fromJsonArray(json: String?): Array<TripList> =
    actionJsonSerializer.decodeFromString(ListSerializer(TripList.serializer()), json ?: "[]").toTypedArray()

fun TripList.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(TripList.serializer(), this)
