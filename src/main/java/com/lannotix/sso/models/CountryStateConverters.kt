/*
 * Serializes CountryState values to JSON and back through this package's shared serializer
 * objects, either for one value or for an array carried as a list, with a separate pretty-output
 * variant.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun com.lannotix.sso.models.CountryState.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(
    com.lannotix.sso.models.CountryState.serializer(),
    this
)

fun com.lannotix.sso.models.CountryState.Companion.toJson(array: Array<com.lannotix.sso.models.CountryState>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(com.lannotix.sso.models.CountryState.serializer()),
        array.toList()
    )

/**
 * A null input decodes {} instead, which gives CountryState(null, null, null) because every field
 * defaults to null.
 */
fun com.lannotix.sso.models.CountryState.Companion.fromJson(json: String?): com.lannotix.sso.models.CountryState =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        com.lannotix.sso.models.CountryState.serializer(),
        json ?: "{}"
    )

/**
 * A null input decodes [] and returns an empty array.
 */
fun com.lannotix.sso.models.CountryState.Companion.fromJsonArray(json: String?):
        Array<com.lannotix.sso.models.CountryState> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(com.lannotix.sso.models.CountryState.serializer()),
        json ?: "[]"
    ).toTypedArray()

fun com.lannotix.sso.models.CountryState.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
        com.lannotix.sso.models.CountryState.serializer(),
        this
    )
