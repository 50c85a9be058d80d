/*
 * Converts Location values to and from JSON through the shared
 * sendNotificationRequestJsonSerializer, while toJsonPretty uses the separate pretty serializer.
 * Arrays travel as lists, because ListSerializer encodes and decodes List.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun Location.toJson(): String =
    sendNotificationRequestJsonSerializer.encodeToString(Location.serializer(), this)

fun Location.Companion.toJson(array: Array<Location>): String =
    sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(Location.serializer()), array.toList())

fun Location.Companion.fromJson(json: String?): Location =
    sendNotificationRequestJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input is read as "[]", which gives an empty array.
 */
fun Location.Companion.fromJsonArray(json: String?): Array<Location> =
    sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(Location.serializer()), json ?: "[]").toTypedArray()

fun Location.toJsonPretty(): String =
    sendNotificationRequestJsonPrettySerializer.encodeToString(Location.serializer(), this)
