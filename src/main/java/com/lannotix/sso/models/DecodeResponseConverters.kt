/*
 * Converts DecodeResponse to and from JSON text, as one object or as an array, using shared
 * serializer objects. Arrays go through a list serializer.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun DecodeResponse.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(DecodeResponse.serializer(), this)

fun DecodeResponse.Companion.toJson(array: Array<DecodeResponse>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(DecodeResponse.serializer()), array.toList())

/**
 * Null input is read as an empty object, so the result has every field left at its null default.
 */
fun DecodeResponse.Companion.fromJson(json: String?): DecodeResponse =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(DecodeResponse.serializer(), json ?: "{}")

/**
 * Null input is read as an empty array and returns zero elements.
 */
fun DecodeResponse.Companion.fromJsonArray(json: String?): Array<DecodeResponse> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(DecodeResponse.serializer()), json ?: "[]").toTypedArray()

fun DecodeResponse.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(DecodeResponse.serializer(), this)
