/*
 * Converts AuthenticatorOptionResponse values and arrays to and from JSON text through two shared
 * Json instances, one compact and one pretty.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

// region AuthenticatorOptionResponse
fun AuthenticatorOptionResponse.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(
        AuthenticatorOptionResponse.serializer(),
        this
    )

/**
 * The array is turned into a list for ListSerializer, so the output is a JSON array, "[]" when the
 * array is empty.
 */
fun AuthenticatorOptionResponse.Companion.toJson(array: Array<AuthenticatorOptionResponse>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(AuthenticatorOptionResponse.serializer()),
        array.toList()
    )

/**
 * A null input is decoded as "{}", giving an instance with every field null.
 */
fun AuthenticatorOptionResponse.Companion.fromJson(json: String?): AuthenticatorOptionResponse =
    AccessTokenRequestBodyJsonSerializer.decodeFromString<AuthenticatorOptionResponse>(
        AuthenticatorOptionResponse.serializer(),
        json ?: "{}"
    )

/**
 * A null input is decoded as "[]", returning an empty array.
 */
fun AuthenticatorOptionResponse.Companion.fromJsonArray(json: String?): Array<AuthenticatorOptionResponse> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString<List<AuthenticatorOptionResponse>>(
        ListSerializer(AuthenticatorOptionResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()

/**
 * Same encoding as toJson, but through the pretty-printing instance.
 */
fun AuthenticatorOptionResponse.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
        AuthenticatorOptionResponse.serializer(),
        this
    )
// endregion AuthenticatorOptionResponse
