package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun NoContentResponse.toJson(): String = accessTokenRequestBodyJsonSerializer.encodeToString(NoContentResponse.serializer(), this)
/**
 * The array is written as one JSON list of objects.
 */
fun NoContentResponse.Companion.toJson(array: Array<NoContentResponse>): String = accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(NoContentResponse.serializer()), array.toList())
/**
 * A null input decodes as "{}", so the result has a null statusCode.
 */
fun NoContentResponse.Companion.fromJson(json: String?): NoContentResponse = accessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
/**
 * A null input decodes as "[]", giving an empty array.
 */
fun NoContentResponse.Companion.fromJsonArray(json: String?): Array<NoContentResponse> = accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(NoContentResponse.serializer()), json ?: "[]").toTypedArray()

fun NoContentResponse.toJsonPretty(): String = accessTokenRequestBodyJsonPrettySerializer.encodeToString(NoContentResponse.serializer(), this)
