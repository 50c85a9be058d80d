/*
 * Converts AuthenticatorVerificationResponse values to and from JSON text through the shared
 * AccessTokenRequestBodyJsonSerializer, with a separate pretty-printing instance for readable
 * output. Single values use the generated serializer, and arrays wrap it in ListSerializer.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun AuthenticatorVerificationResponse.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(AuthenticatorVerificationResponse.serializer(), this)

/**
 * The array is turned into a List because ListSerializer encodes lists, so the output is a JSON
 * array.
 */
fun AuthenticatorVerificationResponse.Companion.toJson(array: Array<AuthenticatorVerificationResponse>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(AuthenticatorVerificationResponse.serializer()), array.toList())
}

/**
 * A null input is decoded as the empty object "{}" rather than being rejected.
 */
fun AuthenticatorVerificationResponse.Companion.fromJson(json: String?): AuthenticatorVerificationResponse =
AccessTokenRequestBodyJsonSerializer.decodeFromString(AuthenticatorVerificationResponse.serializer(), json ?: "{}")

/**
 * A null input becomes "[]", so the result is an empty array.
 */
fun AuthenticatorVerificationResponse.Companion.fromJsonArray(json: String?): Array<AuthenticatorVerificationResponse> =
AccessTokenRequestBodyJsonSerializer
    .decodeFromString(ListSerializer(AuthenticatorVerificationResponse.serializer()), json ?: "[]")
    .toTypedArray()

fun AuthenticatorVerificationResponse.toJsonPretty(): String =
AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AuthenticatorVerificationResponse.serializer(), this)
