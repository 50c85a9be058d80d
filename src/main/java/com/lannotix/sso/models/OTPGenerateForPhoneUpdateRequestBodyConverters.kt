package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * JSON converters for OTPGenerateForPhoneUpdateRequestBody.
 */
fun OTPGenerateForPhoneUpdateRequestBody.Companion.fromJson(json: String?): OTPGenerateForPhoneUpdateRequestBody =
    accessTokenRequestBodyJsonSerializer.decodeFromString(serializer(), json ?: "{}")

/**
 * A null input decodes as "[]", giving an empty array instead of throwing.
 */
fun OTPGenerateForPhoneUpdateRequestBody.Companion.fromJsonArray(json: String?): Array<OTPGenerateForPhoneUpdateRequestBody> =
    accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

fun OTPGenerateForPhoneUpdateRequestBody.toJson(): String = accessTokenRequestBodyJsonSerializer.encodeToString(OTPGenerateForPhoneUpdateRequestBody.serializer(), this)

fun OTPGenerateForPhoneUpdateRequestBody.toJsonPretty(): String = accessTokenRequestBodyJsonPrettySerializer.encodeToString(OTPGenerateForPhoneUpdateRequestBody.serializer(), this)

/**
 * ListSerializer works on lists, so the array is converted first; an empty array encodes as "[]".
 */
fun OTPGenerateForPhoneUpdateRequestBody.Companion.toJson(array: Array<OTPGenerateForPhoneUpdateRequestBody>): String =
    accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
