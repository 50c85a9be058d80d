/*
 * Converts GoogleAuthenticationRequestBody to and from JSON strings through
 * AccessTokenRequestBodyJsonSerializer, or its pretty variant for readable output, handling single
 * objects and arrays, with arrays going through a list serializer.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun GoogleAuthenticationRequestBody.toJson() = AccessTokenRequestBodyJsonSerializer
    .encodeToString(
        GoogleAuthenticationRequestBody.Companion.serializer(),
        this,
    )

/**
 * The array is copied into a List because ListSerializer encodes lists, not arrays.
 */
fun GoogleAuthenticationRequestBody.Companion.toJson(array: Array<GoogleAuthenticationRequestBody>) =
    AccessTokenRequestBodyJsonSerializer
        .encodeToString(
            ListSerializer(GoogleAuthenticationRequestBody.Companion.serializer()),
            array.toList(),
        )

fun GoogleAuthenticationRequestBody.Companion.fromJson(
    json: String?,
): GoogleAuthenticationRequestBody {
    // A null json is decoded as an empty object, which lacks all three required fields, so
    // decoding fails on them.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        GoogleAuthenticationRequestBody.Companion.serializer(),
        json ?: "{}",
    )
}

/**
 * A null json decodes as an empty list, giving an empty array.
 */
fun GoogleAuthenticationRequestBody.Companion.fromJsonArray(
    json: String?,
): Array<GoogleAuthenticationRequestBody> =
    AccessTokenRequestBodyJsonSerializer
        .decodeFromString(
            ListSerializer(GoogleAuthenticationRequestBody.Companion.serializer()),
            json ?: "[]",
        ).toTypedArray()

fun GoogleAuthenticationRequestBody.toJsonPretty() =
    AccessTokenRequestBodyJsonPrettySerializer
        .encodeToString(
            GoogleAuthenticationRequestBody.Companion.serializer(),
            this,
        )
