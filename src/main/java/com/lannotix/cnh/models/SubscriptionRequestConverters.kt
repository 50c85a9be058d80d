/*
 * Converts subscription requests to and from JSON through shared serializer instances, either one
 * request at a time or as a list.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun SubscriptionRequest.toJson(): String =
    sendNotificationRequestJsonSerializer.encodeToString(SubscriptionRequest.serializer(), this)

fun SubscriptionRequest.Companion.toJson(array: Array<SubscriptionRequest>): String =
    sendNotificationRequestJsonSerializer.encodeToString(
        ListSerializer(SubscriptionRequest.serializer()),
        array.toList()
    )

/**
 * A null input is read as an empty JSON object, which lacks the required projectId and topics
 * fields.
 */
fun SubscriptionRequest.Companion.fromJson(json: String?): SubscriptionRequest =
    sendNotificationRequestJsonSerializer.decodeFromString(
        SubscriptionRequest.serializer(),
        json ?: "{}"
    )

/**
 * A null input yields an empty array; the result type allows null elements, though decoded
 * elements are never null.
 */
fun SubscriptionRequest.Companion.fromJsonArray(json: String?): Array<SubscriptionRequest?> =
    (sendNotificationRequestJsonSerializer.decodeFromString(
        ListSerializer(SubscriptionRequest.serializer()),
        json ?: "[]"
    )).toTypedArray()

fun SubscriptionRequest.toJsonPretty(): String =
    sendNotificationRequestJsonPrettySerializer.encodeToString(SubscriptionRequest.serializer(), this)
