/*
 * Converts NumberOfGuest values and arrays to and from JSON with the shared actionJsonSerializer,
 * or actionJsonPrettySerializer for indented output; arrays are written as JSON lists.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// * ---------- Converters ---------------------------------

/**
 * JSON utility extensions for [NumberOfGuest]
 */

// * JSON Serializer ( to Json String )
fun NumberOfGuest.toJson(): String =
    actionJsonSerializer.encodeToString(NumberOfGuest.serializer(), this)
/**
 * The array becomes a List because ListSerializer encodes lists.
 */
fun NumberOfGuest.Companion.toJson(array: Array<NumberOfGuest>): String =
    actionJsonSerializer.encodeToString(ListSerializer(NumberOfGuest.serializer()), array.toList())

// * JSON Deserializer ( from Json String )
fun NumberOfGuest.Companion.fromJson(json: String?): NumberOfGuest =
    actionJsonSerializer.decodeFromString(NumberOfGuest.serializer(), json ?: "{}")
/**
 * A null string decodes as an empty list, giving an empty array; fromJson above likewise reads
 * null as an empty object, leaving both counts null.
 */
fun NumberOfGuest.Companion.fromJsonArray(json: String?): Array<NumberOfGuest> =
    actionJsonSerializer.decodeFromString(ListSerializer(NumberOfGuest.serializer()), json ?: "[]").toTypedArray()

fun NumberOfGuest.toJsonPretty():String =
    actionJsonPrettySerializer.encodeToString(NumberOfGuest.serializer(), this)
