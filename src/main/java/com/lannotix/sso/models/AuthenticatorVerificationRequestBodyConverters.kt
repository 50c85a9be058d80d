/*
 * Converts authenticator verification request bodies to and from JSON text, singly or as arrays,
 * through two shared serializer objects, one compact and one pretty. Arrays are encoded and
 * decoded as JSON lists.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun AuthenticatorVerificationRequestBody.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(AuthenticatorVerificationRequestBody.serializer(), this)

/**
 * The array is turned into a List because ListSerializer works on lists, not arrays.
 */
fun AuthenticatorVerificationRequestBody.Companion.toJson(array: Array<AuthenticatorVerificationRequestBody>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(AuthenticatorVerificationRequestBody.serializer()),
        array.toList()
    )

/**
 * A null input decodes "{}", which gives a body with every field null.
 */
fun AuthenticatorVerificationRequestBody.Companion.fromJson(json: String?): AuthenticatorVerificationRequestBody =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input decodes "[]", so the result is an empty array.
 */
fun AuthenticatorVerificationRequestBody.Companion.fromJsonArray(json: String?): Array<AuthenticatorVerificationRequestBody> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(AuthenticatorVerificationRequestBody.serializer()),
        json ?: "[]"
    ).toTypedArray()

/**
 * Same encoding as toJson, but through the pretty serializer object.
 */
fun AuthenticatorVerificationRequestBody.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AuthenticatorVerificationRequestBody.serializer(), this)
