/*
 * Extension functions mapping Destination to and from JSON with the shared actionJsonSerializer
 * and actionJsonPrettySerializer. A null input is read as "{}" or "[]", giving an all-null
 * Destination or an empty array.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun Destination.toJson(): String = actionJsonSerializer.encodeToString(Destination.serializer(), this)
/**
 * The array becomes a List because ListSerializer encodes List values.
 */
fun Destination.Companion.toJson(array: Array<Destination>): String = actionJsonSerializer.encodeToString(ListSerializer(Destination.serializer()), array.toList())
fun Destination.Companion.fromJson(json: String?): Destination = actionJsonSerializer.decodeFromString(json ?: "{}")
fun Destination.Companion.fromJsonArray(json: String?): Array<Destination> = actionJsonSerializer.decodeFromString(ListSerializer(Destination.serializer()), json ?: "[]").toTypedArray()
fun Destination.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(Destination.serializer(), this)
