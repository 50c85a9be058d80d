package com.lannotix.sso.models

import kotlinx.serialization.StringFormat
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun GoogleAuthToken.toJson() =
    accessTokenRequestBodyJsonSerializer.encodeToString(GoogleAuthToken.serializer(), this)
fun GoogleAuthToken.Companion.toJson(array: Array<GoogleAuthToken>) =
    accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(GoogleAuthToken.serializer()), array.toList())

fun GoogleAuthToken.Companion.fromJson(json: String?) =
    (accessTokenRequestBodyJsonSerializer as StringFormat).let {
        // A null string decodes as an empty object, so both fields take their null defaults.
        it.decodeFromString<GoogleAuthToken>(json ?: "{}")
    }

/**
 * A null string is read as "[]", giving an empty array rather than an exception.
 */
fun GoogleAuthToken.Companion.fromJsonArray(json: String?) =
    accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(GoogleAuthToken.serializer()), json ?: "[]").toTypedArray()

fun GoogleAuthToken.toJsonPretty() =
    accessTokenRequestBodyJsonPrettySerializer.encodeToString(GoogleAuthToken.serializer(), this)
