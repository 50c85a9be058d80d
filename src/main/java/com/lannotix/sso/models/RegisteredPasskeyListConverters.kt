package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Convert RegisteredPasskeyList object to JSON string.
 * @return A JSON string.
 */
fun RegisteredPasskeyList.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(RegisteredPasskeyList.serializer(), this)
}

/**
 * Convert Array<RegisteredPasskeyList> to JSON string.
 * @param array The array.
 * @return A JSON string.
 */
fun RegisteredPasskeyList.Companion.toJson(array: Array<RegisteredPasskeyList>): String {
    // The array goes through a List serializer, so the output is a JSON array; an empty input
    // gives [].
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(RegisteredPasskeyList.serializer()), array.toList())
}

/**
 * Convert JSON string to RegisteredPasskeyList object.
 * @param json The JSON string.
 * @return RegisteredPasskeyList object.
 */
fun RegisteredPasskeyList.Companion.fromJson(json: String?): RegisteredPasskeyList {
    // A null input is decoded as an empty JSON object rather than rejected before decoding.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
}

/**
 * Convert JSON string to array of RegisteredPasskeyList.
 * @param json The JSON string.
 * @return Array of RegisteredPasskeyList.
 */
fun RegisteredPasskeyList.Companion.fromJsonArray(json: String?): Array<RegisteredPasskeyList> {
    // A null input is read as "[]" and yields an empty array instead of throwing.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(RegisteredPasskeyList.serializer()), json ?: "[]").toTypedArray()
}

fun RegisteredPasskeyList.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(RegisteredPasskeyList.serializer(), this)
}
