/*
 * Reads and writes AuthenticatePasskeyDto as JSON, for single objects and for arrays, using the
 * same shared serializer instances as the Apple request body converters. The pretty instance is
 * used only by toJsonPretty.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun AuthenticatePasskeyDto.Companion.fromJson(json: String?): AuthenticatePasskeyDto {
    // A null input becomes "{}". Because every field defaults to null, this decodes to a DTO with
    // all fields null.
    val actual = json ?: "{}"
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(actual)
}

fun AuthenticatePasskeyDto.Companion.fromJsonArray(json: String?): Array<AuthenticatePasskeyDto> {
    // A null input becomes "[]", which gives an empty array.
    val actual = json ?: "[]"
    val list: List<AuthenticatePasskeyDto> =
        AccessTokenRequestBodyJsonSerializer.decodeFromString(
            ListSerializer(AuthenticatePasskeyDto.serializer()),
            actual
        )
    return list.toTypedArray()
}

fun AuthenticatePasskeyDto.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        AuthenticatePasskeyDto.serializer(),
        this
    )
}

fun AuthenticatePasskeyDto.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
        AuthenticatePasskeyDto.serializer(),
        this
    )
}

/**
 * Encodes the whole array as one JSON list, in the compact form.
 */
fun AuthenticatePasskeyDto.Companion.toJson(array: Array<AuthenticatePasskeyDto>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(AuthenticatePasskeyDto.serializer()),
        array.toList()
    )
}
