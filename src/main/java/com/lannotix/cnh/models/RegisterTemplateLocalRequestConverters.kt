/*
 * Extension functions turn RegisterTemplateLocalRequest values, singly or in arrays, into JSON
 * text and back, using the shared compact or pretty serializer.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun RegisterTemplateLocalRequest.toJson(): String {
    return sendNotificationRequestJsonSerializer.encodeToString(RegisterTemplateLocalRequest.serializer(), this)
}

fun RegisterTemplateLocalRequest.toJsonPretty(): String {
    return sendNotificationRequestJsonPrettySerializer.encodeToString(RegisterTemplateLocalRequest.serializer(), this)
}

/**
 * The array is turned into a list so ListSerializer can encode it as a JSON array.
 */
fun RegisterTemplateLocalRequest.Companion.toJson(array: kotlin.Array<RegisterTemplateLocalRequest>): String {
    return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(RegisterTemplateLocalRequest.serializer()), array.toList())
}

fun RegisterTemplateLocalRequest.Companion.fromJson(json: String?): RegisterTemplateLocalRequest {
    // A null argument is decoded as an empty object rather than rejected up front.
    return sendNotificationRequestJsonSerializer.decodeFromString(RegisterTemplateLocalRequest.serializer(), json ?: "{}")
}

fun RegisterTemplateLocalRequest.Companion.fromJsonArray(json: String?): kotlin.Array<RegisterTemplateLocalRequest> {
    // A null argument becomes "[]", which yields an empty array.
    return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(RegisterTemplateLocalRequest.serializer()), json ?: "[]").toTypedArray()
}
