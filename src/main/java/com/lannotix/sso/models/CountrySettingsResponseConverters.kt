/*
 * Reads and writes CountrySettingsResponse as JSON text through the shared serializer objects
 * defined elsewhere in this package. Single values go straight through the generated serializer,
 * arrays pass through ListSerializer as lists, and the pretty variant uses
 * AccessTokenRequestBodyJsonPrettySerializer instead.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun com.lannotix.sso.models.CountrySettingsResponse.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        com.lannotix.sso.models.CountrySettingsResponse.serializer(),
        this
    )
}

fun com.lannotix.sso.models.CountrySettingsResponse.Companion.toJson(
    array: Array<com.lannotix.sso.models.CountrySettingsResponse>
): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(com.lannotix.sso.models.CountrySettingsResponse.serializer()),
        array.toList()
    )
}

/**
 * A null string is replaced by {} before decoding, so the decoder always receives text.
 */
fun com.lannotix.sso.models.CountrySettingsResponse.Companion.fromJson(
    json: String?
): com.lannotix.sso.models.CountrySettingsResponse {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        com.lannotix.sso.models.CountrySettingsResponse.serializer(),
        json ?: "{}"
    )
}

/**
 * Decodes a list and then copies it into an array; a null input becomes [], which gives an empty
 * array.
 */
fun com.lannotix.sso.models.CountrySettingsResponse.Companion.fromJsonArray(
    json: String?
): Array<com.lannotix.sso.models.CountrySettingsResponse> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(com.lannotix.sso.models.CountrySettingsResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

fun com.lannotix.sso.models.CountrySettingsResponse.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
        com.lannotix.sso.models.CountrySettingsResponse.serializer(),
        this
    )
}
