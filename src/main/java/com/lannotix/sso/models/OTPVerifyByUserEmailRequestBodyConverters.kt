package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun OTPVerifyByUserEmailRequestBody.toJson(): String =
    accessTokenRequestBodyJsonSerializer.encodeToString(OTPVerifyByUserEmailRequestBody.serializer(), this)
/**
 * Encodes the whole array as one JSON list, in array order.
 */
fun OTPVerifyByUserEmailRequestBody.Companion.toJson(array: Array<OTPVerifyByUserEmailRequestBody>): String =
    accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
/**
 * A null input becomes "{}", which still throws because every field is required.
 */
fun OTPVerifyByUserEmailRequestBody.Companion.fromJson(json: String?): OTPVerifyByUserEmailRequestBody =
    accessTokenRequestBodyJsonSerializer.decodeFromString(serializer(), json ?: "{}")
/**
 * A null input yields an empty array rather than an error.
 */
fun OTPVerifyByUserEmailRequestBody.Companion.fromJsonArray(json: String?): Array<OTPVerifyByUserEmailRequestBody> =
    accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()
fun OTPVerifyByUserEmailRequestBody.toJsonPretty(): String =
    accessTokenRequestBodyJsonPrettySerializer.encodeToString(OTPVerifyByUserEmailRequestBody.serializer(), this)
