package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Shares the serializer used for access token request bodies, so its settings apply here too.
 */
fun OTPVerifyRequestBody.toJson(): String {
    return accessTokenRequestBodyJsonSerializer.encodeToString(this)
}

/**
 * Encodes the array as a JSON list, the same shape fromJsonArray reads back.
 */
fun OTPVerifyRequestBody.Companion.toJson(array: Array<OTPVerifyRequestBody>): String {
    return accessTokenRequestBodyJsonSerializer.encodeToString(array.toList())
}

/**
 * Null input decodes "{}", which succeeds only if every property has a default.
 */
fun OTPVerifyRequestBody.Companion.fromJson(json: String?): OTPVerifyRequestBody {
    accessTokenRequestBodyJsonSerializer.serializersModule
    return accessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")
}

/**
 * Null input yields an empty array.
 */
fun OTPVerifyRequestBody.Companion.fromJsonArray(json: String?): Array<OTPVerifyRequestBody> {
    return accessTokenRequestBodyJsonSerializer.decodeFromString<List<OTPVerifyRequestBody>>(json ?: "[]").toTypedArray()
}

fun OTPVerifyRequestBody.toJsonPretty(): String {
    return accessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
}
