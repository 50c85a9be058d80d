/*
 * Turns Station values into JSON and back through the shared serializers, one at a time or as JSON
 * lists.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun Station.toJson(): String = actionJsonSerializer.encodeToString(Station.serializer(), this)
fun Station.Companion.toJson(array: Array<Station>): String = actionJsonSerializer.encodeToString(ListSerializer(Station.serializer()), array.asList())
/**
 * A null input is decoded as an empty JSON object, so the result depends on how the serializer
 * fills absent fields.
 */
fun Station.Companion.fromJson(json: String?): Station = actionJsonSerializer.decodeFromString(Station.serializer(), json ?: "{}")
fun Station.Companion.fromJsonArray(json: String?): Array<Station> = actionJsonSerializer.decodeFromString(ListSerializer(Station.serializer()), json ?: "[]").toTypedArray()
fun Station.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(Station.serializer(), this)
