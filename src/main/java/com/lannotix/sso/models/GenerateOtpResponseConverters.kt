/*
 * Converts GenerateOtpResponse to and from JSON text through the shared
 * AccessTokenRequestBodyJsonSerializer, for single objects and for arrays carried as JSON lists.
 */
package com.lannotix.sso.models

import kotlinx.serialization.StringFormat
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun GenerateOtpResponse.toJson() =
    AccessTokenRequestBodyJsonSerializer.encodeToString(GenerateOtpResponse.serializer(), this)
fun GenerateOtpResponse.Companion.toJson(array: Array<GenerateOtpResponse>) =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(GenerateOtpResponse.serializer()), array.toList())

/**
 * A null input is read as "{}", giving an instance with createdAt null.
 */
fun GenerateOtpResponse.Companion.fromJson(json: String?) =
    (AccessTokenRequestBodyJsonSerializer as StringFormat).let {
        it.decodeFromString<GenerateOtpResponse>(json ?: "{}")
    }

/**
 * A null input is read as "[]", giving an empty array.
 */
fun GenerateOtpResponse.Companion.fromJsonArray(json: String?) =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(GenerateOtpResponse.serializer()), json ?: "[]").toTypedArray()

fun GenerateOtpResponse.toJsonPretty() =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(GenerateOtpResponse.serializer(), this)
