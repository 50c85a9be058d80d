package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

/** Converts [ControlParameters] to JSON string */
fun ControlParameters.toJson(): String =
    balanceJsonSerializer.encodeToString(ControlParameters.serializer(), this)

/** Converts an array of [ControlParameters] to JSON string */
fun ControlParameters.Companion.toJson(array: Array<ControlParameters>): String =
    balanceJsonSerializer.encodeToString(ListSerializer(ControlParameters.serializer()), array.toList())

/** Parses [ControlParameters] from JSON string; a null string is read as an empty object. */
fun ControlParameters.Companion.fromJson(json: String?): ControlParameters =
    balanceJsonSerializer.decodeFromString(ControlParameters.serializer(), json ?: "{}")

/** Parses array of [ControlParameters] from JSON string */
fun ControlParameters.Companion.fromJsonArray(json: String?): Array<ControlParameters> =
    balanceJsonSerializer.decodeFromString(ListSerializer(ControlParameters.serializer()), json ?: "[]").toTypedArray()

/** Converts to a pretty-printed JSON string */
fun ControlParameters.toJsonPretty(): String =
    balanceJsonPrettySerializer.encodeToString(ControlParameters.serializer(), this)
