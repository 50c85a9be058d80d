/*
 * Converts push-token requests to and from JSON text through two shared serializers, one compact
 * and one pretty, for single requests and arrays.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun PushNotificationTokenRequest.toJson(): String =
    sendNotificationRequestJsonSerializer.encodeToString(PushNotificationTokenRequest.serializer(), this)

/**
 * A list serializer does the encoding, so the array becomes a list first and the output is a JSON
 * array.
 */
fun PushNotificationTokenRequest.Companion.toJson(array: Array<PushNotificationTokenRequest>): String =
    sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

fun PushNotificationTokenRequest.Companion.fromJson(json: String?): PushNotificationTokenRequest {
    // Null input is replaced by an empty JSON object before decoding.
    val jsonStr = json ?: "{}"
    return sendNotificationRequestJsonSerializer.decodeFromString(serializer(), jsonStr)
}

fun PushNotificationTokenRequest.Companion.fromJsonArray(json: String?): Array<PushNotificationTokenRequest> {
    // Null input becomes an empty JSON array, giving an empty result.
    val jsonStr = json ?: "[]"
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(serializer()), jsonStr).toTypedArray()
}

fun PushNotificationTokenRequest.toJsonPretty(): String =
    sendNotificationRequestJsonPrettySerializer.encodeToString(PushNotificationTokenRequest.serializer(), this)
