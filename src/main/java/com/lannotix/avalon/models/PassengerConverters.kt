/*
 * Extensions converting Passenger objects and arrays to and from JSON via shared serializer
 * instances.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

fun Passenger.toJson() = actionJsonSerializer.encodeToString(this)

fun Passenger.Companion.toJson(array: Array<Passenger>) = actionJsonSerializer.encodeToString(array.toList())

/**
 * Null input decodes as "{}", yielding a Passenger with every field at its null default.
 */
fun Passenger.Companion.fromJson(json: String?) = actionJsonSerializer.decodeFromString<Passenger>(json ?: "{}")

fun Passenger.Companion.fromJsonArray(json: String?) = actionJsonSerializer.decodeFromString<List<Passenger>>(json ?: "[]").toTypedArray()

fun Passenger.toJsonPretty() = actionJsonPrettySerializer.encodeToString(this)
