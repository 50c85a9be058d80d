/*
 * Converts TemplateInfo values to and from JSON text with the shared
 * sendNotificationRequestJsonSerializer; arrays pass through JSON as lists.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun TemplateInfo.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(TemplateInfo.serializer(), this)
}

fun TemplateInfo.Companion.toJson(array: Array<TemplateInfo>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(TemplateInfo.serializer()),
        array.toList())
}

fun TemplateInfo.Companion.fromJson(json: String?): TemplateInfo {
    // Null input becomes {}, which decodes to a TemplateInfo with every field null because all
    // fields default to null.
    return sendNotificationRequestJsonSerializer.decodeFromString(TemplateInfo.serializer(),
        json ?: "{}")
}

fun TemplateInfo.Companion.fromJsonArray(json: String?): Array<TemplateInfo> {
    // Null input becomes [], giving an empty array.
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(TemplateInfo.serializer()),
        json ?: "[]").toTypedArray()
}

fun TemplateInfo.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(TemplateInfo.serializer(), this)
}
