package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

// Serialize a single PassengerName instance to a JSON string
fun PassengerName.toJson(): String {
    return actionJsonSerializer.encodeToString(PassengerName.serializer(), this)
}

// Serialize an array of PassengerName instances to a JSON string (array format)
fun PassengerName.Companion.toJson(array: Array<PassengerName>): String {
    // ListSerializer takes a List, so the array is wrapped first. Element order is kept.
    return actionJsonSerializer.encodeToString(
        ListSerializer(PassengerName.serializer()),
        array.toList()
    )
}

// Deserialize a JSON string to PassengerName; null is read as an empty object
fun PassengerName.Companion.fromJson(json: String?): PassengerName {
    // This works because every field has a default, so "{}" gives an instance with all fields
    // null. Malformed JSON throws instead.
    return actionJsonSerializer.decodeFromString(
        PassengerName.serializer(),
        json ?: "{}"
    )
}

// Deserialize a JSON string to an array of PassengerNames; null is read as an empty array
fun PassengerName.Companion.fromJsonArray(json: String?): Array<PassengerName> {
    // Malformed JSON throws rather than returning an empty array.
    return actionJsonSerializer.decodeFromString(
        ListSerializer(PassengerName.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

/**
 * Serializes this instance with the pretty-printing JSON serializer.
 */
fun PassengerName.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(PassengerName.serializer(), this)
