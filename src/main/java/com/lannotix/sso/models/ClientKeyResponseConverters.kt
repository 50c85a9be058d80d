package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Converts ClientKeyResponse into JSON format.
 */
fun ClientKeyResponse.toJson(): String {
    // Uses the same serializer instance as the other converters, so a change to its settings
    // changes this output too.
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ClientKeyResponse.serializer(), this)
}

/**
 * Converts a array of ClientKeyResponse instances into JSON array format.
 */
fun ClientKeyResponse.Companion.toJson(array: Array<ClientKeyResponse>): String {
    // The array is copied to a list because ListSerializer works on lists; element order is kept
    // in the JSON array.
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(ClientKeyResponse.serializer()), array.toList())
}

/**
 * Returns ClientKeyResponse built from JSON string.
 * Throws kotlinx.serialization.SerializationException if the given JSON string is invalid.
 */
fun ClientKeyResponse.Companion.fromJson(json: String?): ClientKeyResponse {
    // A null input is read as an empty object, so fields take their defaults.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ClientKeyResponse.serializer(), json ?: "{}")
}

/**
 * Returns a array of ClientKeyResponse instances built from JSON string.
 * Throws kotlinx.serialization.SerializationException if the given JSON string is invalid.
 */
fun ClientKeyResponse.Companion.fromJsonArray(json: String?): Array<ClientKeyResponse> {
    // A null input gives an empty array.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(ClientKeyResponse.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Converts ClientKeyResponse into JSON format (pretty print).
 */
fun ClientKeyResponse.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(ClientKeyResponse.serializer(), this)
}
