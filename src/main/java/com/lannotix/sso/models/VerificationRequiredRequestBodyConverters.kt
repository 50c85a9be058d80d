package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Encodes the array as a JSON list.
 */
fun VerificationRequiredRequestBody.Companion.toJson(array: Array<VerificationRequiredRequestBody>): String {
    return getAccessTokenRequestBodyJsonSerializer().encodeToString(
        ListSerializer(VerificationRequiredRequestBody.serializer()), array.toList()
    )
}

/**
 * A null input is parsed as "{}", which lacks both required fields, so decoding throws instead of
 * returning a default.
 */
fun VerificationRequiredRequestBody.Companion.fromJson(json: String?): VerificationRequiredRequestBody {
    return getAccessTokenRequestBodyJsonSerializer().decodeFromString(
        VerificationRequiredRequestBody.serializer(), json ?: "{}"
    )
}

/**
 * A null input decodes "[]" and returns an empty array.
 */
fun VerificationRequiredRequestBody.Companion.fromJsonArray(json: String?): Array<VerificationRequiredRequestBody> {
    return getAccessTokenRequestBodyJsonSerializer().decodeFromString(
        ListSerializer(VerificationRequiredRequestBody.serializer()), json ?: "[]"
    ).toTypedArray()
}

fun VerificationRequiredRequestBody.toJson(): String {
    return getAccessTokenRequestBodyJsonSerializer().encodeToString(VerificationRequiredRequestBody.serializer(), this)
}

fun VerificationRequiredRequestBody.toJsonPretty(): String {
    return getAccessTokenRequestBodyJsonPrettySerializer().encodeToString(
        VerificationRequiredRequestBody.serializer(), this
    )
}
