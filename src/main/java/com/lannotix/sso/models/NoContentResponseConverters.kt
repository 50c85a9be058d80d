/*
 * Extension helpers that turn NoContentResponse values and arrays into JSON text and back, using
 * the shared AccessTokenRequestBody serializers.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun NoContentResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(NoContentResponse.serializer(), this)
fun NoContentResponse.Companion.toJson(array: Array<NoContentResponse>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(NoContentResponse.serializer()), array.toList())
/**
 * A null input is read as an empty object, so statusCode keeps its null default.
 */
fun NoContentResponse.Companion.fromJson(json: String?): NoContentResponse = AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
/**
 * A null input is read as an empty list and yields an empty array.
 */
fun NoContentResponse.Companion.fromJsonArray(json: String?): Array<NoContentResponse> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(NoContentResponse.serializer()), json ?: "[]").toTypedArray()

fun NoContentResponse.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(NoContentResponse.serializer(), this)
