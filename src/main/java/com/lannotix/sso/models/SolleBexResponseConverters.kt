/*
 * Converts SolleBexResponse values and arrays to and from JSON through shared serializer objects,
 * with a separate pretty-printing one.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

// Serialize/deserialize

fun SolleBexResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(SolleBexResponse.serializer(), this)

/**
 * The array is copied to a List so the list serializer can encode it.
 */
fun SolleBexResponse.Companion.toJson(array: Array<SolleBexResponse>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(SolleBexResponse.serializer()), array.toList())

fun SolleBexResponse.Companion.fromJson(json: String?): SolleBexResponse {
    val serializer = AccessTokenRequestBodyJsonSerializer
    // Null input becomes an empty object, which decodes to a response whose fields all take their
    // null defaults.
    return serializer.decodeFromString(SolleBexResponse.serializer(), json ?: "{}")
}

/**
 * Null input decodes as an empty array.
 */
fun SolleBexResponse.Companion.fromJsonArray(json: String?): Array<SolleBexResponse> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(SolleBexResponse.serializer()), json ?: "[]").toTypedArray()

fun SolleBexResponse.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(SolleBexResponse.serializer(), this)
