package io.quateza.kmp.core.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * JwtPayload JSON Converters - Multiplatform
 */

/**
 * Serialize JwtPayload to JSON string
 */
fun JwtPayload.toJson(): String {
    // Null claims are left out of the output, because encodeDefaults is off.
    return ClientExceptionJsonSerializer.encodeToString(JwtPayload.serializer(), this)
}

/**
 * Serialize an array of JwtPayload to a JSON array string
 */
fun JwtPayload.Companion.toJson(array: Array<JwtPayload>): String {
    return ClientExceptionJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
}

/**
 * Deserialize JwtPayload from JSON string
 */
fun JwtPayload.Companion.fromJson(json: String?): JwtPayload {
    // Null input decodes as "{}", giving a payload with every claim null rather than an exception.
    return ClientExceptionJsonSerializer.decodeFromString(serializer(), json ?: "{}")
}

/**
 * Deserialize JwtPayload array from JSON string
 */
fun JwtPayload.Companion.fromJsonArray(json: String?): Array<JwtPayload> {
    // Null input gives an empty array; malformed JSON still throws.
    return ClientExceptionJsonSerializer.decodeFromString<List<JwtPayload>>(ListSerializer(serializer()), json ?: "[]").toTypedArray()
}

/**
 * Pretty print JSON
 */
fun JwtPayload.toJsonPretty(): String {
    return ClientExceptionJsonPrettySerializer.encodeToString(JwtPayload.serializer(), this)
}
