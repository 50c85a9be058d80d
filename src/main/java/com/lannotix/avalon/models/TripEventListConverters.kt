/*
 * Extension functions that turn TripEventList into JSON text and back, one object or a JSON array
 * at a time, using the shared actionJsonSerializer, or actionJsonPrettySerializer for the pretty
 * form.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun TripEventList.toJson(): String =
    actionJsonSerializer.encodeToString(TripEventList.serializer(), this)

fun TripEventList.Companion.toJson(array: Array<TripEventList>): String =
    actionJsonSerializer.encodeToString(ListSerializer(TripEventList.serializer()), array.toList())

/**
 * A null input is decoded as "{}" rather than rejected.
 */
fun TripEventList.Companion.fromJson(json: String?): TripEventList =
    actionJsonSerializer.decodeFromString(TripEventList.serializer(), json ?: "{}")

/**
 * A null input becomes "[]", which gives an empty array.
 */
fun TripEventList.Companion.fromJsonArray(json: String?): Array<TripEventList> =
    actionJsonSerializer.decodeFromString(ListSerializer(TripEventList.serializer()), json ?: "[]").toTypedArray()

fun TripEventList.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(TripEventList.serializer(), this)
