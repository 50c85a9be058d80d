package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Converts Configs into JSON format.
 */
fun Configs.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(Configs.serializer(), this)
}

/**
 * Converts a array of Configs instances into JSON array format.
 */
fun Configs.Companion.toJson(array: Array<Configs>): String {
    // The array is copied to a list because ListSerializer works on lists.
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(Configs.serializer()), array.toList())
}

/**
 * Returns Configs built from JSON string.
 * Throws kotlinx.serialization.SerializationException if the given JSON string is invalid.
 */
fun Configs.Companion.fromJson(json: String?): Configs {
    // Every field defaults to null, so a null input or an empty object gives a Configs with all
    // fields null.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(Configs.serializer(), json ?: "{}")
}

/**
 * Returns a array of Configs instances built from JSON string.
 * Throws kotlinx.serialization.SerializationException if the given JSON string is invalid.
 */
fun Configs.Companion.fromJsonArray(json: String?): Array<Configs> {
    // A null input gives an empty array.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(Configs.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Converts Configs into JSON format (pretty print).
 */
fun Configs.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(Configs.serializer(), this)
}
