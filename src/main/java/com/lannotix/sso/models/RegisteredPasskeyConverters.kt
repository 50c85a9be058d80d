package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Convert RegisteredPasskey object to JSON string.
 * @return A JSON string.
 */
fun RegisteredPasskey.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(RegisteredPasskey.serializer(), this)
}

/**
 * Convert Array<RegisteredPasskey> to JSON string.
 * @param array The array.
 * @return A JSON string.
 */
fun RegisteredPasskey.Companion.toJson(array: Array<RegisteredPasskey>): String {
    // An empty input array encodes as [].
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(RegisteredPasskey.serializer()), array.toList())
}

/**
 * Convert JSON string to RegisteredPasskey object.
 * @param json The JSON string.
 * @return RegisteredPasskey object.
 */
fun RegisteredPasskey.Companion.fromJson(json: String?): RegisteredPasskey {
    // A null input is decoded as an empty object, so it succeeds only if every RegisteredPasskey
    // field can be omitted.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
}

/**
 * Convert JSON string to array of RegisteredPasskey.
 * @param json The JSON string.
 * @return Array of RegisteredPasskey.
 */
fun RegisteredPasskey.Companion.fromJsonArray(json: String?): Array<RegisteredPasskey> {
    // A null input is read as "[]" and yields an empty array instead of throwing.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(RegisteredPasskey.serializer()), json ?: "[]").toTypedArray()
}

fun RegisteredPasskey.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(RegisteredPasskey.serializer(), this)
}
