package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Convert from object to JSON string
 */
internal fun AllowCredential.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(AllowCredential.serializer(), this)
}

/**
 * Convert from array of objects to JSON string
 */
internal fun AllowCredential.Companion.toJson(array: Array<AllowCredential>): String {
    // The array is copied to a list because ListSerializer encodes lists, not arrays.
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(AllowCredential.serializer()), array.toList())
}

/**
 * Convert from JSON string to object
 */
internal fun AllowCredential.Companion.fromJson(json: String?): AllowCredential {
    // A null input is read as "{}", which yields an instance with every field null.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(AllowCredential.serializer(), json ?: "{}")
}

/**
 * Convert from JSON string to array of objects
 */
internal fun AllowCredential.Companion.fromJsonArray(json: String?): Array<AllowCredential> {
    val serializer = AccessTokenRequestBodyJsonSerializer
    val deserializer = ListSerializer(AllowCredential.serializer())
    // A null input is read as "[]", which gives an empty array rather than null.
    return serializer.decodeFromString(deserializer, json ?: "[]").toTypedArray()
}

internal fun AllowCredential.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AllowCredential.serializer(), this)
}
