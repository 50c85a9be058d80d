/*
 * Turns StationArray values into JSON and back through the shared actionJsonSerializer, with a
 * pretty-printed form and list forms for arrays of StationArray.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun StationArray.toJson(): String = actionJsonSerializer.encodeToString(StationArray.serializer(), this)
/**
 * Produces a JSON list of objects, each carrying its own "array" field.
 */
fun StationArray.Companion.toJson(array: Array<StationArray>): String = actionJsonSerializer.encodeToString(ListSerializer(StationArray.serializer()), array.asList())
/**
 * A null input is decoded as an object with an empty "array".
 */
fun StationArray.Companion.fromJson(json: String?): StationArray = actionJsonSerializer.decodeFromString(StationArray.serializer(), json ?: "{\"array\":[]}")
/**
 * A null input decodes to an empty Kotlin array.
 */
fun StationArray.Companion.fromJsonArray(json: String?): Array<StationArray> = actionJsonSerializer.decodeFromString(ListSerializer(StationArray.serializer()), json ?: "[]").toTypedArray()
fun StationArray.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(StationArray.serializer(), this)
