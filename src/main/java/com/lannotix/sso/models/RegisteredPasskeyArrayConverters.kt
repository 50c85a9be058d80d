package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Convert RegisteredPasskeyArray object to JSON string.
 * @return A JSON string.
 */
fun RegisteredPasskeyArray.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(RegisteredPasskeyArray.serializer(), this)
}

/**
 * Convert Array<RegisteredPasskeyArray> to JSON string.
 * @param array The array.
 * @return A JSON string.
 */
fun RegisteredPasskeyArray.Companion.toJson(array: Array<RegisteredPasskeyArray>): String {
    // The array goes through a List serializer, so the output is a JSON array; an empty input
    // gives [].
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(RegisteredPasskeyArray.serializer()), array.toList())
}

/**
 * Convert JSON string to RegisteredPasskeyArray object.
 * @param json The JSON string.
 * @return RegisteredPasskeyArray object.
 */
fun RegisteredPasskeyArray.Companion.fromJson(json: String?): RegisteredPasskeyArray {
    // A null input is decoded as an empty JSON object rather than rejected before decoding.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
}

/**
 * Convert JSON string to array of RegisteredPasskeyArray.
 * @param json The JSON string.
 * @return Array of RegisteredPasskeyArray.
 */
fun RegisteredPasskeyArray.Companion.fromJsonArray(json: String?): Array<RegisteredPasskeyArray> {
    // A null input is read as "[]", so it yields an empty array rather than an error.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(RegisteredPasskeyArray.serializer()), json ?: "[]").toTypedArray()
}

fun RegisteredPasskeyArray.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(RegisteredPasskeyArray.serializer(), this)
}
