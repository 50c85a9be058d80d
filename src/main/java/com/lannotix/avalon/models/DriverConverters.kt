/*
 * Converts single drivers and arrays to and from JSON with shared serializer instances; arrays
 * travel as JSON lists.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun Driver.toJson(): String = actionJsonSerializer.encodeToString(Driver.serializer(), this)

fun Driver.Companion.toJson(array: Array<Driver>): String = actionJsonSerializer.encodeToString(ListSerializer(Driver.serializer()), array.toList())

/**
 * A null input is decoded as an empty object, so both fields take their null defaults.
 */
fun Driver.Companion.fromJson(json: String?): Driver = actionJsonSerializer.decodeFromString(Driver.serializer(), json ?: "{}")

/**
 * A null input yields an empty array.
 */
fun Driver.Companion.fromJsonArray(json: String?): Array<Driver> = actionJsonSerializer.decodeFromString(ListSerializer(Driver.serializer()), json ?: "[]").toTypedArray()

fun Driver.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(Driver.serializer(), this)
