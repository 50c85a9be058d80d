/*
 * Extension helpers turn PassengerX values and arrays into JSON text and back through the shared
 * actionJsonSerializer, with actionJsonPrettySerializer used for readable output.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun PassengerX.toJson(): String = actionJsonSerializer.encodeToString(PassengerX.serializer(), this)

fun PassengerX.Companion.toJson(array: Array<PassengerX>): String =
    actionJsonSerializer.encodeToString(ListSerializer(PassengerX.serializer()), array.toList())

/**
 * A null input is decoded as "{}", which gives a passenger whose fields all stay null.
 */
fun PassengerX.Companion.fromJson(json: String?): PassengerX =
    actionJsonSerializer.decodeFromString(PassengerX.serializer(), json ?: "{}")

/**
 * A null input is decoded as "[]", which gives an empty array.
 */
fun PassengerX.Companion.fromJsonArray(json: String?): Array<PassengerX> =
    actionJsonSerializer.decodeFromString(ListSerializer(PassengerX.serializer()), json ?: "[]").toTypedArray()

fun PassengerX.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(PassengerX.serializer(), this)
