/*
 * Converts PreviewTemplateRawResponse values to and from JSON text through the shared
 * sendNotificationRequestJsonSerializer, with a pretty-printing variant for single values. Arrays
 * go through a ListSerializer, so they are written and read as JSON lists.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun PreviewTemplateRawResponse.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(PreviewTemplateRawResponse.serializer(), this)
}

fun PreviewTemplateRawResponse.Companion.toJson(array: Array<PreviewTemplateRawResponse>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(
        ListSerializer(PreviewTemplateRawResponse.serializer()),
        array.toList()
    )
}

/**
 * A null input is decoded as an empty object, which works only if every property has a default;
 * otherwise decoding throws.
 */
fun PreviewTemplateRawResponse.Companion.fromJson(json: String?): PreviewTemplateRawResponse {
    sendNotificationRequestJsonSerializer.serializersModule
    return sendNotificationRequestJsonSerializer.decodeFromString(
        PreviewTemplateRawResponse.serializer(),
        json ?: "{}"
    )
}

/**
 * A null input becomes an empty array rather than an error.
 */
fun PreviewTemplateRawResponse.Companion.fromJsonArray(json: String?): Array<PreviewTemplateRawResponse> {
    return sendNotificationRequestJsonSerializer.decodeFromString(
        ListSerializer(PreviewTemplateRawResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

fun PreviewTemplateRawResponse.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(PreviewTemplateRawResponse.serializer(), this)
}
