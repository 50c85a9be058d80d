/*
 * Converts CountryInfo to and from JSON text through the shared
 * AccessTokenRequestBodyJsonSerializer, for a single value or for an array. Arrays are carried as
 * lists so that ListSerializer can handle them, and AccessTokenRequestBodyJsonPrettySerializer
 * produces the pretty output.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun com.lannotix.sso.models.CountryInfo.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(
    com.lannotix.sso.models.CountryInfo.serializer(),
    this
)

/**
 * Copies the array into a List so that ListSerializer can encode it; an empty array encodes as [].
 */
fun com.lannotix.sso.models.CountryInfo.Companion.toJson(array: Array<com.lannotix.sso.models.CountryInfo>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(com.lannotix.sso.models.CountryInfo.serializer()),
        array.toList()
    )

fun com.lannotix.sso.models.CountryInfo.Companion.fromJson(json: String?): com.lannotix.sso.models.CountryInfo =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        com.lannotix.sso.models.CountryInfo.serializer(),
        json ?: "{}"
    )

/**
 * A null input is read as [], so the result is an empty array.
 */
fun com.lannotix.sso.models.CountryInfo.Companion.fromJsonArray(json: String?):
        Array<com.lannotix.sso.models.CountryInfo> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(com.lannotix.sso.models.CountryInfo.serializer()),
        json ?: "[]"
    ).toTypedArray()

fun com.lannotix.sso.models.CountryInfo.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
    com.lannotix.sso.models.CountryInfo.serializer(),
    this
)
