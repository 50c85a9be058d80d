/*
 * Encodes and decodes GoogleAuthToken as JSON through the shared
 * AccessTokenRequestBodyJsonSerializer; arrays travel as JSON lists and are converted to and from
 * Kotlin arrays.
 */
package com.lannotix.sso.models

import kotlinx.serialization.StringFormat
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun GoogleAuthToken.toJson() =
    AccessTokenRequestBodyJsonSerializer.encodeToString(GoogleAuthToken.serializer(), this)
fun GoogleAuthToken.Companion.toJson(array: Array<GoogleAuthToken>) =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(GoogleAuthToken.serializer()), array.toList())

/**
 * Null input decodes as "{}", so both fields stay null.
 */
fun GoogleAuthToken.Companion.fromJson(json: String?) =
    (AccessTokenRequestBodyJsonSerializer as StringFormat).let {
        it.decodeFromString<GoogleAuthToken>(json ?: "{}")
    }

fun GoogleAuthToken.Companion.fromJsonArray(json: String?) =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(GoogleAuthToken.serializer()), json ?: "[]").toTypedArray()

/**
 * Uses the separate pretty serializer instance, so output layout may differ from toJson.
 */
fun GoogleAuthToken.toJsonPretty() =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(GoogleAuthToken.serializer(), this)
