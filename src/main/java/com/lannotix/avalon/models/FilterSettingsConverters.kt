/*
 * Converts FilterSettings to and from JSON text, singly or as arrays, through the shared
 * actionJsonSerializer; toJsonPretty uses the pretty serializer instead.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun FilterSettings.toJson(): String = actionJsonSerializer.encodeToString(FilterSettings.serializer(), this)

fun FilterSettings.Companion.toJson(array: Array<FilterSettings>):String = actionJsonSerializer.encodeToString(ListSerializer(FilterSettings.serializer()), array.toList())

/**
 * A null input is decoded as the empty object "{}" rather than passed to the decoder as null.
 */
fun FilterSettings.Companion.fromJson(json: String?): FilterSettings = actionJsonSerializer.decodeFromString<FilterSettings>(json ?: "{}")

/**
 * A null input decodes as an empty array, and the decoded list is turned into an Array.
 */
fun FilterSettings.Companion.fromJsonArray(json: String?):Array<FilterSettings> = actionJsonSerializer.decodeFromString(ListSerializer(FilterSettings.serializer()), json ?: "[]").toTypedArray()

fun FilterSettings.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(FilterSettings.serializer(), this)
