/*
 * Turns StationList values into JSON and back through the shared serializers, with a
 * pretty-printed form and list forms for arrays of StationList.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun StationList.toJson(): String = actionJsonSerializer.encodeToString(StationList.serializer(), this)
/**
 * Produces a JSON list of objects, each holding its own "list" field.
 */
fun StationList.Companion.toJson(array: Array<StationList>): String = actionJsonSerializer.encodeToString(ListSerializer(StationList.serializer()), array.asList())
fun StationList.Companion.fromJson(json: String?): StationList = actionJsonSerializer.decodeFromString(StationList.serializer(), json ?: "{}")
/**
 * A null input yields an empty array instead of being parsed.
 */
fun StationList.Companion.fromJsonArray(json: String?): Array<StationList> = actionJsonSerializer.decodeFromString(ListSerializer(StationList.serializer()), json ?: "[]").toTypedArray()
fun StationList.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(StationList.serializer(), this)
