package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Converts OTPGenerateByEmailRequestBody to a compact JSON string.
 */
fun OTPGenerateByEmailRequestBody.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(OTPGenerateByEmailRequestBody.serializer(), this)
}

/**
 * Converts array of OTPGenerateByEmailRequestBody to a compact JSON string.
 */
fun OTPGenerateByEmailRequestBody.Companion.toJson(array: Array<OTPGenerateByEmailRequestBody>): String {
    // The array is copied to a list because ListSerializer encodes List, not Array.
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(OTPGenerateByEmailRequestBody.serializer()),
        array.toList()
    )
}

/**
 * Parses a JSON string into OTPGenerateByEmailRequestBody.
 */
fun OTPGenerateByEmailRequestBody.Companion.fromJson(json: String?): OTPGenerateByEmailRequestBody {
    // No field has a default, so a null input, decoded as an empty object, always throws for
    // missing fields.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(OTPGenerateByEmailRequestBody.serializer(), json ?: "{}")
}

/**
 * Parses a JSON array string into array of OTPGenerateByEmailRequestBody.
 */
fun OTPGenerateByEmailRequestBody.Companion.fromJsonArray(json: String?): Array<OTPGenerateByEmailRequestBody> {
    // A null input yields an empty array instead of throwing.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(OTPGenerateByEmailRequestBody.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

/**
 * Converts OTPGenerateByEmailRequestBody to a pretty-printed JSON string.
 */
fun OTPGenerateByEmailRequestBody.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(OTPGenerateByEmailRequestBody.serializer(), this)
}
