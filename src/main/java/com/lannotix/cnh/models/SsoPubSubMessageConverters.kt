/*
 * Extension functions that convert SsoPubSubMessage to and from JSON text, singly or as arrays.
 * All of them go through the shared sendNotificationRequestJsonSerializer instances, and arrays
 * pass through a List serializer in both directions.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun SsoPubSubMessage.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(SsoPubSubMessage.serializer(), this)
}

fun SsoPubSubMessage.Companion.toJson(array: Array<SsoPubSubMessage>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(SsoPubSubMessage.serializer()), array.toList())
}

fun SsoPubSubMessage.Companion.fromJson(json: String?): SsoPubSubMessage {
    // A null input is replaced by an empty JSON object before decoding.
    val json = json ?: "{}"
    return sendNotificationRequestJsonSerializer.decodeFromString(SsoPubSubMessage.serializer(), json)
}

fun SsoPubSubMessage.Companion.fromJsonArray(json: String?): Array<SsoPubSubMessage> {
    // A null input decodes as an empty array.
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(SsoPubSubMessage.serializer()), json ?: "[]")
        .toTypedArray()
}

fun SsoPubSubMessage.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(SsoPubSubMessage.serializer(), this)
}
