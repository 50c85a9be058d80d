/*
 * Converts a Link or an array of Links to and from JSON through actionJsonSerializer, and
 * pretty-prints a single Link through actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * The array becomes a list because ListSerializer encodes lists.
 */
fun Link.Companion.toJson(array: Array<Link>): String =
  actionJsonSerializer.encodeToString(ListSerializer(Link.serializer()), array.toList())

/**
 * A null input decodes as an empty object, so both fields take their null defaults.
 */
fun Link.Companion.fromJson(json: String?): Link =
  actionJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input decodes as an empty list, giving an empty array.
 */
fun Link.Companion.fromJsonArray(json: String?): Array<Link> =
  actionJsonSerializer.decodeFromString(ListSerializer(Link.serializer()), json ?: "[]").toTypedArray()

fun Link.toJson(): String =
  actionJsonSerializer.encodeToString(Link.serializer(), this)

fun Link.toJsonPretty(): String =
  actionJsonPrettySerializer.encodeToString(Link.serializer(), this)
