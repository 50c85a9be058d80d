/*
 * Extension functions turn VerificationRequiredRequestBody objects and arrays into JSON text and
 * back, all through the shared AccessTokenRequestBodyJsonSerializer, with a pretty-printed variant
 * for single objects.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * The array is turned into a List because ListSerializer encodes lists, not arrays.
 */
fun VerificationRequiredRequestBody.Companion.toJson(array: Array<VerificationRequiredRequestBody>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(VerificationRequiredRequestBody.serializer()), array.toList()
    )
}

/**
 * A null input is decoded from an empty JSON object instead of raising a null error.
 */
fun VerificationRequiredRequestBody.Companion.fromJson(json: String?): VerificationRequiredRequestBody {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        VerificationRequiredRequestBody.serializer(), json ?: "{}"
    )
}

/**
 * A null input is decoded from an empty JSON array, which gives a zero-length array.
 */
fun VerificationRequiredRequestBody.Companion.fromJsonArray(json: String?): Array<VerificationRequiredRequestBody> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(VerificationRequiredRequestBody.serializer()), json ?: "[]"
    ).toTypedArray()
}

fun VerificationRequiredRequestBody.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(VerificationRequiredRequestBody.serializer(), this)
}

fun VerificationRequiredRequestBody.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
        VerificationRequiredRequestBody.serializer(), this
    )
}
