/*
 * Converts IdTokenResponseBody values and arrays to and from JSON text with the shared
 * AccessTokenRequestBodyJsonSerializer, or its pretty-printing counterpart for readable output.
 * Arrays are written and read as JSON lists.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun IdTokenResponseBody.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(IdTokenResponseBody.serializer(), this)
fun IdTokenResponseBody.Companion.toJson(array: Array<IdTokenResponseBody>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(IdTokenResponseBody.serializer()), array.toList())
/**
 * A null string is decoded as the empty object "{}" rather than returning null.
 */
fun IdTokenResponseBody.Companion.fromJson(json: String?): IdTokenResponseBody = AccessTokenRequestBodyJsonSerializer.decodeFromString(IdTokenResponseBody.serializer(), json ?: "{}")
/**
 * A null string is read as "[]" and yields an empty array.
 */
fun IdTokenResponseBody.Companion.fromJsonArray(json: String?): Array<IdTokenResponseBody> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(IdTokenResponseBody.serializer()), json ?: "[]").toTypedArray()

fun IdTokenResponseBody.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(IdTokenResponseBody.serializer(), this)
