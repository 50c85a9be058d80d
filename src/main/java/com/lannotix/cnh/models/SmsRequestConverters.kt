/*
 * Converts SmsRequest to and from JSON text, for single requests and arrays, through the shared
 * sendNotificationRequestJsonSerializer, with a pretty-printing variant for readable output.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun SmsRequest.Companion.fromJson(json: String?): SmsRequest {
    // A null string is parsed as the empty JSON object "{}".
    return sendNotificationRequestJsonSerializer.decodeFromString(deserializer = SmsRequest.serializer(),
        string = json ?: "{}")
}

fun SmsRequest.Companion.fromJsonArray(json: String?): Array<SmsRequest> {
    // Decodes as a List and then copies it to an array; a null input becomes "[]", which gives an
    // empty array.
    return sendNotificationRequestJsonSerializer.decodeFromString(deserializer = ListSerializer(SmsRequest.serializer()),
        string = json ?: "[]").toTypedArray()
}

fun SmsRequest.Companion.toJson(array: Array<SmsRequest>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(serializer = ListSerializer(SmsRequest.serializer()),
        value = array.toList())
}

fun SmsRequest.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(serializer = SmsRequest.serializer(),
        value = this)
}

fun SmsRequest.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(serializer = SmsRequest.serializer(),
        value = this)
}
