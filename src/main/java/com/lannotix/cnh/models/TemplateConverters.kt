/*
 * Converts Template values to and from JSON text with the shared
 * sendNotificationRequestJsonSerializer, using the pretty serializer for readable output; arrays
 * pass through JSON as lists.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun Template.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(Template.serializer(), this)
}

fun Template.Companion.toJson(array: Array<Template>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(Template.serializer()), array.toList())
}

fun Template.Companion.fromJson(json: String?): Template {
    // A null input is decoded as the empty object {}.
    return sendNotificationRequestJsonSerializer.decodeFromString(Template.serializer(), json ?: "{}")
}

fun Template.Companion.fromJsonArray(json: String?): Array<Template> {
    // A null input is decoded as [] and yields an empty array.
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(Template.serializer()), json ?:
    "[]").toTypedArray()
}

fun Template.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(Template.serializer(), this)
}
