package com.lannotix.sso.models

import kotlinx.serialization.StringFormat
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun GenerateOtpResponse.toJson() =
    accessTokenRequestBodyJsonSerializer.encodeToString(GenerateOtpResponse.serializer(), this)
fun GenerateOtpResponse.Companion.toJson(array: Array<GenerateOtpResponse>) =
    accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(GenerateOtpResponse.serializer()), array.toList())

fun GenerateOtpResponse.Companion.fromJson(json: String?) =
    (accessTokenRequestBodyJsonSerializer as StringFormat).let {
        // A null string decodes as an empty object, so createdAt takes its null default instead of
        // the call throwing.
        it.decodeFromString<GenerateOtpResponse>(json ?: "{}")
    }

/**
 * A null string is read as "[]", giving an empty array rather than an exception.
 */
fun GenerateOtpResponse.Companion.fromJsonArray(json: String?) =
    accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(GenerateOtpResponse.serializer()), json ?: "[]").toTypedArray()

fun GenerateOtpResponse.toJsonPretty() =
    accessTokenRequestBodyJsonPrettySerializer.encodeToString(GenerateOtpResponse.serializer(), this)
