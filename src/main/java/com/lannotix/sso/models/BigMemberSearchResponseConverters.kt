/*
 * Provides the same JSON conversion helpers for BigMemberSearchResponse, using the shared
 * AccessTokenRequestBodyJsonSerializer and its pretty-printing counterpart.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun BigMemberSearchResponse.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(BigMemberSearchResponse.serializer(), this)

fun BigMemberSearchResponse.Companion.toJson(array: Array<BigMemberSearchResponse>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(BigMemberSearchResponse.serializer()), array.toList())
}

/**
 * A null input is decoded as "{}", and because every field defaults to null, fromJson(null)
 * returns an instance with all four fields null.
 */
fun BigMemberSearchResponse.Companion.fromJson(json: String?): BigMemberSearchResponse =
AccessTokenRequestBodyJsonSerializer.decodeFromString(BigMemberSearchResponse.serializer(), json ?: "{}")

/**
 * A null input becomes "[]", so the result is an empty array rather than null.
 */
fun BigMemberSearchResponse.Companion.fromJsonArray(json: String?): Array<BigMemberSearchResponse> =
AccessTokenRequestBodyJsonSerializer
    .decodeFromString(ListSerializer(BigMemberSearchResponse.serializer()), json ?: "[]")
    .toTypedArray()

fun BigMemberSearchResponse.toJsonPretty(): String =
AccessTokenRequestBodyJsonPrettySerializer.encodeToString(BigMemberSearchResponse.serializer(), this)
