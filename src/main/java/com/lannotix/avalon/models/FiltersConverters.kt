/*
 * Converts Filters to and from JSON text, singly or as arrays, through actionJsonSerializer;
 * toJsonPretty uses actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun Filters.toJson(): String = actionJsonSerializer.encodeToString(Filters.serializer(), this)

fun Filters.Companion.toJson(array: Array<Filters>):String = actionJsonSerializer.encodeToString(ListSerializer(Filters.serializer()), array.toList())

/**
 * Both fields default to null, so a null or "{}" input yields Filters with both fields null.
 */
fun Filters.Companion.fromJson(json: String?): Filters = actionJsonSerializer.decodeFromString<Filters>(json ?: "{}")

fun Filters.Companion.fromJsonArray(json: String?):Array<Filters> = actionJsonSerializer.decodeFromString(ListSerializer(Filters.serializer()), json ?: "[]").toTypedArray()

fun Filters.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(Filters.serializer(), this)
