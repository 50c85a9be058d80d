/*
 * Converts CheckInPWAParamsRequest to and from JSON text through the shared actionJsonSerializer,
 * with a pretty-printing variant for single objects. Arrays go through a List serializer because
 * the library serializes lists, not arrays.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun CheckInPWAParamsRequest.toJson(): String =
    actionJsonSerializer.encodeToString(CheckInPWAParamsRequest.serializer(), this)

/**
 * The array is copied into a list so that ListSerializer can write it as one JSON array.
 */
fun CheckInPWAParamsRequest.Companion.toJson(array: Array<CheckInPWAParamsRequest>): String =
    actionJsonSerializer.encodeToString(
        ListSerializer(CheckInPWAParamsRequest.serializer()),
        array.toList()
    )

/**
 * A null input is decoded as "{}", so the result depends on the class's property defaults.
 * Malformed text still throws.
 */
fun CheckInPWAParamsRequest.Companion.fromJson(json: String?): CheckInPWAParamsRequest =
    actionJsonSerializer.decodeFromString(CheckInPWAParamsRequest.serializer(), json ?: "{}")

fun CheckInPWAParamsRequest.Companion.fromJsonArray(json: String?): Array<CheckInPWAParamsRequest> =
    actionJsonSerializer.decodeFromString(
        ListSerializer(CheckInPWAParamsRequest.serializer()),
        json ?: "[]"
    ).toTypedArray()

fun CheckInPWAParamsRequest.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(CheckInPWAParamsRequest.serializer(), this)
