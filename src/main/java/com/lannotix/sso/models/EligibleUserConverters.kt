/*
 * Encodes and decodes EligibleUser JSON through the shared AccessTokenRequestBodyJsonSerializer,
 * substituting empty JSON when the input is null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun EligibleUser.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(EligibleUser.serializer(), this)
}

/**
 * Copies the array into a List, since ListSerializer encodes a List.
 */
fun EligibleUser.Companion.toJson(array: Array<EligibleUser>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(EligibleUser.serializer()), array.toList())
}

/**
 * Null becomes "{}", which yields an EligibleUser with every field null.
 */
fun EligibleUser.Companion.fromJson(json: String?): EligibleUser {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(EligibleUser.serializer(), json ?: "{}")
}

/**
 * Null becomes "[]", so the result is an empty array.
 */
fun EligibleUser.Companion.fromJsonArray(json: String?): Array<EligibleUser> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(EligibleUser.serializer()), json ?: "[]")
        .toTypedArray()
}

fun EligibleUser.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(EligibleUser.serializer(), this)
}
