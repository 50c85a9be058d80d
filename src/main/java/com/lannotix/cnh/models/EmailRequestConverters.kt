/*
 * Extension functions that convert EmailRequest values, singly or in arrays, to and from JSON with
 * kotlinx.serialization. Arrays are handled as JSON lists through ListSerializer.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun EmailRequest.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(EmailRequest.serializer(), this)
}

fun EmailRequest.Companion.toJson(array: Array<EmailRequest>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.asList())
}

/**
 * A null input is decoded as "{}", which succeeds only if every EmailRequest field has a default
 * value; otherwise the decoder throws.
 */
fun EmailRequest.Companion.fromJson(json: String?): EmailRequest {
    return sendNotificationRequestJsonSerializer.decodeFromString(serializer(), json ?: "{}")
}

/**
 * A null input is treated as "[]" and yields an empty array.
 */
fun EmailRequest.Companion.fromJsonArray(json: String?): Array<EmailRequest> {
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]")
        .toTypedArray()
}

fun EmailRequest.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(EmailRequest.serializer(), this)
}
