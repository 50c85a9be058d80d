/*
 * Converts CheckFacesAttempts to and from JSON text through the shared actionJsonSerializer, one
 * object or an array at a time, with a pretty-printed variant.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// region Serialize/Deserialize CheckFacesAttempts
fun CheckFacesAttempts.toJson() = actionJsonSerializer.encodeToString(CheckFacesAttempts.serializer(), this)
fun CheckFacesAttempts.Companion.toJson(array: Array<CheckFacesAttempts>) = actionJsonSerializer.encodeToString(
    ListSerializer(
        CheckFacesAttempts.serializer()
    ), array.toList())

/**
 * A null input is decoded as an empty object, so both names come back as their null defaults.
 */
fun CheckFacesAttempts.Companion.fromJson(json: String?): CheckFacesAttempts {
    return actionJsonSerializer.decodeFromString(CheckFacesAttempts.serializer(), json ?: "{}")
}
/**
 * A null input is decoded as an empty list, giving an empty array.
 */
fun CheckFacesAttempts.Companion.fromJsonArray(json: String?): Array<CheckFacesAttempts> {
    return actionJsonSerializer.decodeFromString(
        ListSerializer(CheckFacesAttempts.serializer()), json ?: "[]"
    ).toTypedArray()
}
fun CheckFacesAttempts.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(CheckFacesAttempts.serializer(), this)
}
// endregion
