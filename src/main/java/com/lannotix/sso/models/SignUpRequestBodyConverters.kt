/*
 * Converts SignUpRequestBody values, such as those from SignUpRequestBodyBuilder.build(), to and
 * from JSON with the shared AccessTokenRequestBodyJsonSerializer, with arrays encoded as JSON
 * lists through ListSerializer.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun SignUpRequestBody.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(SignUpRequestBody.serializer(), this)
/**
 * The array is turned into a List first because ListSerializer encodes List, not Array.
 */
fun SignUpRequestBody.Companion.toJson(array: Array<SignUpRequestBody>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(SignUpRequestBody.serializer()), array.toList())
fun SignUpRequestBody.Companion.fromJson(json: String?): SignUpRequestBody = AccessTokenRequestBodyJsonSerializer.decodeFromString(SignUpRequestBody.serializer(), json ?: "{}")
/**
 * A null argument becomes "[]", giving an empty array.
 */
fun SignUpRequestBody.Companion.fromJsonArray(json: String?): Array<SignUpRequestBody> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(SignUpRequestBody.serializer()), json ?: "[]").toTypedArray()
fun SignUpRequestBody.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(SignUpRequestBody.serializer(), this)
