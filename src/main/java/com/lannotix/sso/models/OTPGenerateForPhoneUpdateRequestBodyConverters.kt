/*
 * Converts OTPGenerateForPhoneUpdateRequestBody to and from JSON, one at a time or as arrays,
 * through the package's shared Json instances. A null string is decoded as "{}", which gives the
 * same all-default body as the no-argument factory. Arrays are written and read as JSON lists,
 * with a List in between.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * JSON converters for OTPGenerateForPhoneUpdateRequestBody.
 */
fun OTPGenerateForPhoneUpdateRequestBody.Companion.fromJson(json: String?): OTPGenerateForPhoneUpdateRequestBody =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(serializer(), json ?: "{}")

/**
 * A null input is read as "[]" and gives an empty array.
 */
fun OTPGenerateForPhoneUpdateRequestBody.Companion.fromJsonArray(json: String?): Array<OTPGenerateForPhoneUpdateRequestBody> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

fun OTPGenerateForPhoneUpdateRequestBody.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(OTPGenerateForPhoneUpdateRequestBody.serializer(), this)

/**
 * Differs from toJson only in the Json instance used.
 */
fun OTPGenerateForPhoneUpdateRequestBody.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(OTPGenerateForPhoneUpdateRequestBody.serializer(), this)

fun OTPGenerateForPhoneUpdateRequestBody.Companion.toJson(array: Array<OTPGenerateForPhoneUpdateRequestBody>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
