/*
 * JSON conversions for TripsResponse through the shared serializer instances, used by its json,
 * jsonPretty and parseJson members.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun TripsResponse.toJson(): String =
    actionJsonSerializer.encodeToString(TripsResponse.serializer(), this)

fun TripsResponse.Companion.toJson(array: Array<TripsResponse>): String =
    actionJsonSerializer.encodeToString(ListSerializer(TripsResponse.serializer()), array.toList())

/**
 * A null input becomes "{}". Every TripsResponse field defaults to null, so this decodes to a
 * response with all three fields null.
 */
fun TripsResponse.Companion.fromJson(json: String?): TripsResponse =
    actionJsonSerializer.decodeFromString(TripsResponse.serializer(), json ?: "{}")

/**
 * A null input becomes "[]", which gives an empty array.
 */
fun TripsResponse.Companion.fromJsonArray(json: String?): Array<TripsResponse> =
    actionJsonSerializer.decodeFromString(ListSerializer(TripsResponse.serializer()), json ?: "[]").toTypedArray()

fun TripsResponse.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(TripsResponse.serializer(), this)
