package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

// Serialize/deserialize

fun SolleBexResponse.toJson(): String = accessTokenRequestBodyJsonSerializer.encodeToString(SolleBexResponse.serializer(), this)

fun SolleBexResponse.Companion.toJson(array: Array<SolleBexResponse>): String = accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(SolleBexResponse.serializer()), array.toList())

fun SolleBexResponse.Companion.fromJson(json: String?): SolleBexResponse {
    val serializer = accessTokenRequestBodyJsonSerializer
    // A null input decodes as an empty object, giving an instance with every field null instead of
    // failing. Malformed JSON still throws.
    return serializer.decodeFromString(SolleBexResponse.serializer(), json ?: "{}")
}

/**
 * A null input yields an empty array.
 */
fun SolleBexResponse.Companion.fromJsonArray(json: String?): Array<SolleBexResponse> = accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(SolleBexResponse.serializer()), json ?: "[]").toTypedArray()

fun SolleBexResponse.toJsonPretty(): String = accessTokenRequestBodyJsonPrettySerializer.encodeToString(SolleBexResponse.serializer(), this)
