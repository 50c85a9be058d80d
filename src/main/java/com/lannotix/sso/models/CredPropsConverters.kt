/*
 * Converts CredProps to and from JSON text through shared serializer instances, for single
 * objects, arrays and a pretty-printed form.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * A null input is decoded as an empty JSON object, so the result depends only on the defaults of
 * CredProps.
 */
fun CredProps.Companion.fromJson(json: String?): CredProps = AccessTokenRequestBodyJsonSerializer.decodeFromString(
    CredProps.serializer(),
    json ?: "{}"
)

/**
 * A null input becomes an empty list, and the decoded list is copied into an array.
 */
fun CredProps.Companion.fromJsonArray(json: String?): Array<CredProps> = AccessTokenRequestBodyJsonSerializer.decodeFromString(
    ListSerializer(CredProps.serializer()),
    json ?: "[]"
).toTypedArray()

fun CredProps.Companion.toJson(array: Array<CredProps>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(CredProps.serializer()), array.toList())
fun CredProps.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(CredProps.serializer(), this)
/**
 * Uses the separate pretty serializer, so only this output is indented.
 */
fun CredProps.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(CredProps.serializer(), this)
