/*
 * Converts AuthenticatorSelection to and from JSON strings, one at a time or as arrays, through
 * the shared AccessTokenRequestBodyJsonSerializer and its pretty-printing counterpart.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun AuthenticatorSelection.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(AuthenticatorSelection.serializer(), this)
}

fun AuthenticatorSelection.Companion.toJson(array: Array<AuthenticatorSelection>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(AuthenticatorSelection.serializer()), array.toList())
}

/**
 * A null input is decoded as an empty object, which gives an instance with every field null.
 */
fun AuthenticatorSelection.Companion.fromJson(json: String?): AuthenticatorSelection {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(AuthenticatorSelection.serializer(), json ?: "{}")
}

/**
 * Arrays are handled as lists, and a null input is decoded as an empty array.
 */
fun AuthenticatorSelection.Companion.fromJsonArray(json: String?): Array<AuthenticatorSelection> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(AuthenticatorSelection.serializer()), json ?: "[]").toTypedArray()
}

fun AuthenticatorSelection.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AuthenticatorSelection.serializer(), this)
}
