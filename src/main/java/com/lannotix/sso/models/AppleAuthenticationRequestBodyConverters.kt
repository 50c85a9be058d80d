/*
 * Converts AppleAuthenticationRequestBody values to and from JSON strings with the shared
 * AccessTokenRequestBodyJsonSerializer. AccessTokenRequestBodyJsonPrettySerializer is used only
 * for the pretty form. Arrays go through ListSerializer and are converted to or from a List along
 * the way.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun AppleAuthenticationRequestBody.Companion.fromJson(json: String?): AppleAuthenticationRequestBody {
    // A null input is parsed as an empty JSON object instead of being rejected here.
    val actual = json ?: "{}"
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(actual)
}

fun AppleAuthenticationRequestBody.Companion.fromJsonArray(json: String?): Array<AppleAuthenticationRequestBody> {
    // A null input becomes "[]", which decodes to an empty array.
    val actual = json ?: "[]"
    val list: List<AppleAuthenticationRequestBody> =
        AccessTokenRequestBodyJsonSerializer.decodeFromString(
            ListSerializer(AppleAuthenticationRequestBody.serializer()),
            actual
        )
    return list.toTypedArray()
}

fun AppleAuthenticationRequestBody.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        AppleAuthenticationRequestBody.serializer(),
        this
    )
}

fun AppleAuthenticationRequestBody.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
        AppleAuthenticationRequestBody.serializer(),
        this
    )
}

/**
 * The array is copied to a List first because ListSerializer encodes lists, not arrays.
 */
fun AppleAuthenticationRequestBody.Companion.toJson(array: Array<AppleAuthenticationRequestBody>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(AppleAuthenticationRequestBody.serializer()),
        array.toList()
    )
}
