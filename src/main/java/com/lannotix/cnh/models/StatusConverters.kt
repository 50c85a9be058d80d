/*
 * Extension functions that convert Status values to and from JSON, singly or as arrays. They use
 * the shared sendNotificationRequestJsonSerializer and its pretty-printing counterpart.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * An enum constant encodes as a JSON string holding its name, such as "CONNECTED".
 */
fun Status.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(Status.serializer(), this)
}

fun Status.Companion.toJson(array: Array<Status>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(Status.serializer()), array.toList())
}

fun Status.Companion.fromJson(json: String?): Status {
    val json = json ?: "{}"
    return sendNotificationRequestJsonSerializer.decodeFromString(Status.serializer(), json)
}

fun Status.Companion.fromJsonArray(json: String?): Array<Status> {
    // A null input decodes as an empty array.
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(Status.serializer()), json ?: "[]")
        .toTypedArray()
}

fun Status.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(Status.serializer(), this)
}
