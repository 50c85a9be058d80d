package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun RegisterTemplateLocalRequest.toJson(): String {
    return getSendNotificationRequestJsonSerializer().encodeToString(RegisterTemplateLocalRequest.serializer(), this)
}

fun RegisterTemplateLocalRequest.toJsonPretty(): String {
    return getSendNotificationRequestJsonPrettySerializer().encodeToString(RegisterTemplateLocalRequest.serializer(), this)
}

/**
 * The array is written as one JSON list through the same serializer as single requests.
 */
fun RegisterTemplateLocalRequest.Companion.toJson(array: kotlin.Array<RegisterTemplateLocalRequest>): String {
    return getSendNotificationRequestJsonSerializer().encodeToString(ListSerializer(RegisterTemplateLocalRequest.serializer()), array.toList())
}

fun RegisterTemplateLocalRequest.Companion.fromJson(json: String?): RegisterTemplateLocalRequest {
    // A null input is decoded as "{}", which holds none of the three fields that have no default.
    return getSendNotificationRequestJsonSerializer().decodeFromString(RegisterTemplateLocalRequest.serializer(), json ?: "{}")
}

fun RegisterTemplateLocalRequest.Companion.fromJsonArray(json: String?): kotlin.Array<RegisterTemplateLocalRequest> {
    // A null input yields an empty array.
    return getSendNotificationRequestJsonSerializer().decodeFromString(ListSerializer(RegisterTemplateLocalRequest.serializer()), json ?: "[]").toTypedArray()
}
