/*
 * Converts Trip values, and arrays of them, to and from JSON through the shared serializers.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun Trip.toJson() = actionJsonSerializer.encodeToString(Trip.serializer(), this)

fun Trip.Companion.toJson(array: Array<Trip>) = actionJsonSerializer.encodeToString(ListSerializer(
  Trip.serializer()), array.toList())

/**
 * A null input is decoded as the empty object "{}".
 */
fun Trip.Companion.fromJson(json: String?) = actionJsonSerializer.decodeFromString(Trip.serializer(), json ?: actionJsonSerializer.serializersModule.let { "{}" })

/**
 * A null input is decoded as "[]", which gives an empty array.
 */
fun Trip.Companion.fromJsonArray(json: String?): Array<Trip> = actionJsonSerializer.decodeFromString(ListSerializer(Trip.serializer()), json ?: "[]").toTypedArray()

fun Trip.toJsonPretty() = actionJsonPrettySerializer.encodeToString(Trip.serializer(), this)
