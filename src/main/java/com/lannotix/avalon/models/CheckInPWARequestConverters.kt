/*
 * Serializes and parses CheckInPWARequest with the shared JSON serializers, in the same way as the
 * params converters. Arrays are handled as lists, and a null input falls back to empty JSON.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun CheckInPWARequest.toJson(): String =
    actionJsonSerializer.encodeToString(CheckInPWARequest.serializer(), this)

fun CheckInPWARequest.Companion.toJson(array: Array<CheckInPWARequest>): String =
    actionJsonSerializer.encodeToString(ListSerializer(CheckInPWARequest.serializer()), array.toList())

/**
 * Because every field defaults to null, a null input or "{}" produces a request with all fields
 * null.
 */
fun CheckInPWARequest.Companion.fromJson(json: String?): CheckInPWARequest =
    actionJsonSerializer.decodeFromString(CheckInPWARequest.serializer(), json ?: "{}")

fun CheckInPWARequest.Companion.fromJsonArray(json: String?): Array<CheckInPWARequest> =
    actionJsonSerializer.decodeFromString(ListSerializer(CheckInPWARequest.serializer()), json ?: "[]").toTypedArray()

fun CheckInPWARequest.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(CheckInPWARequest.serializer(), this)
