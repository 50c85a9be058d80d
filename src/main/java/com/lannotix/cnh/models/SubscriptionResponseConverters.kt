/*
 * Turns SubscriptionResponse values and lists into JSON text and back through the shared
 * sendNotificationRequestJsonSerializer, with a pretty-printed form for single values.
 */
package com.lannotix.cnh.models

fun SubscriptionResponse.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(this)
}

fun SubscriptionResponse.Companion.toJson(array: Array<SubscriptionResponse>): String {
    // The array is encoded as a JSON list, the same shape fromJsonArray reads back.
    return sendNotificationRequestJsonSerializer.encodeToString(array.toList())
}

fun SubscriptionResponse.Companion.fromJson(json: String?): SubscriptionResponse {
    // A null input is decoded as an empty JSON object.
    return sendNotificationRequestJsonSerializer.decodeFromString(json  ?: "{}")
}

fun SubscriptionResponse.Companion.fromJsonArray(json: String?): Array<SubscriptionResponse> {
    // A null input parses as an empty JSON array and gives an empty array.
    return sendNotificationRequestJsonSerializer.decodeFromString<List<SubscriptionResponse>>(json ?: "[]").toTypedArray<SubscriptionResponse>()
}

fun SubscriptionResponse.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(this)
}
