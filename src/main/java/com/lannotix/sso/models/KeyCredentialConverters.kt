/*
 * Converts KeyCredential values and arrays to and from JSON using the AccessTokenRequestBody
 * serializers, in compact or pretty form.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun KeyCredential.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(KeyCredential.serializer(), this)
fun KeyCredential.Companion.toJson(array: Array<KeyCredential>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(KeyCredential.serializer()), array.toList())
/**
 * Null input is read as "{}", so every field takes its null default.
 */
fun KeyCredential.Companion.fromJson(json: String?): KeyCredential = AccessTokenRequestBodyJsonSerializer.decodeFromString(KeyCredential.serializer(), json ?: "{}")
/**
 * Null input is read as "[]" and yields an empty array.
 */
fun KeyCredential.Companion.fromJsonArray(json: String?): Array<KeyCredential> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(KeyCredential.serializer()), json ?: "[]").toTypedArray()

fun KeyCredential.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(KeyCredential.serializer(), this)
