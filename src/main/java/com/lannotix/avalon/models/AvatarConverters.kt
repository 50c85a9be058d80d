package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Converts Avatar to JSON string.
 *
 * @return JSON string.
 */
fun Avatar.toJson(): String {
    return actionJsonSerializer.encodeToString(Avatar.serializer(), this)
}

/**
 * Converts Array of Avatar to JSON string.
 *
 * @return JSON string.
 */
fun Avatar.Companion.toJson(array: Array<Avatar>): String {
    // The array is wrapped as a list so it encodes as a plain JSON array.
    return actionJsonSerializer.encodeToString(ListSerializer(Avatar.serializer()), array.toList())
}

/**
 * Deserialize JSON string to Avatar.
 *
 * @return Avatar instance.
 */
fun Avatar.Companion.fromJson(json: String?): Avatar {
    // Null input decodes as "{}", giving an Avatar with every field null.
    return actionJsonSerializer.decodeFromString(Avatar.serializer(), json ?: "{}")
}

/**
 * Deserialize JSON string of array to Array of Avatar.
 *
 * @return Array of Avatar.
 */
fun Avatar.Companion.fromJsonArray(json: String?): Array<Avatar> {
    // Null input decodes as "[]", giving an empty array.
    return actionJsonSerializer.decodeFromString(ListSerializer(Avatar.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Converts Avatar to Pretty JSON string.
 *
 * @return JSON string.
 */
fun Avatar.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(Avatar.serializer(), this)
}
