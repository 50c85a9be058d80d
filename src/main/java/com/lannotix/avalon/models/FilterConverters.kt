package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/* ---------------- Filter ---------------- */

/**
 * Convert this [Filter] to JSON string.
 */
fun Filter.toJson(): String {
    // Uses the same serializer as fromJson, so this output can be read back.
    return actionJsonSerializer.encodeToString(
        Filter.serializer(),
        this
    )
}

/**
 * Convert an array of [Filter] objects to a JSON string.
 */
fun Filter.Companion.toJson(array: Array<Filter>): String {
    return actionJsonSerializer.encodeToString(
        ListSerializer(Filter.serializer()),
        array.toList()
    )
}

/**
 * Convert JSON string back to [Filter] object.
 */
fun Filter.Companion.fromJson(json: String?): Filter {
    // A null string decodes as an empty object, so every field takes its default. Malformed JSON
    // throws.
    return actionJsonSerializer.decodeFromString(
        Filter.serializer(),
        json ?: "{}"
    )
}

/**
 * Convert JSON string back to array of [Filter].
 */
fun Filter.Companion.fromJsonArray(json: String?): Array<Filter> {
    // A null string yields an empty array instead of an error.
    return actionJsonSerializer.decodeFromString(
        ListSerializer(Filter.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

/**
 * Convert this [Filter] to pretty-printed JSON string.
 */
fun Filter.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(
        Filter.serializer(),
        this
    )
}
