package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun DecodeResponse.toJson(): String =
    accessTokenRequestBodyJsonSerializer.encodeToString(DecodeResponse.serializer(), this)

fun DecodeResponse.Companion.toJson(array: Array<DecodeResponse>): String =
    accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(DecodeResponse.serializer()), array.toList())

/**
 * A null input decodes as "{}", giving an instance with every field null.
 */
fun DecodeResponse.Companion.fromJson(json: String?): DecodeResponse =
    accessTokenRequestBodyJsonSerializer.decodeFromString(DecodeResponse.serializer(), json ?: "{}")

/**
 * A null input yields an empty array rather than throwing.
 */
fun DecodeResponse.Companion.fromJsonArray(json: String?): Array<DecodeResponse> =
    accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(DecodeResponse.serializer()), json ?: "[]").toTypedArray()

fun DecodeResponse.toJsonPretty(): String =
    accessTokenRequestBodyJsonPrettySerializer.encodeToString(DecodeResponse.serializer(), this)
