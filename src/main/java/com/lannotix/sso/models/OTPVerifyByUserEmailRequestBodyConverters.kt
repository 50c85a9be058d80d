/*
 * Converts OTPVerifyByUserEmailRequestBody values and arrays to and from JSON through shared
 * compact and pretty serializers.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun OTPVerifyByUserEmailRequestBody.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(OTPVerifyByUserEmailRequestBody.serializer(), this)
/**
 * Arrays are written as a JSON list by copying them into a List first.
 */
fun OTPVerifyByUserEmailRequestBody.Companion.toJson(array: Array<OTPVerifyByUserEmailRequestBody>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
/**
 * A null input is decoded as an empty JSON object.
 */
fun OTPVerifyByUserEmailRequestBody.Companion.fromJson(json: String?): OTPVerifyByUserEmailRequestBody =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(serializer(), json ?: "{}")
/**
 * A null input yields an empty array; the decoded list is copied into a new array.
 */
fun OTPVerifyByUserEmailRequestBody.Companion.fromJsonArray(json: String?): Array<OTPVerifyByUserEmailRequestBody> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()
fun OTPVerifyByUserEmailRequestBody.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(OTPVerifyByUserEmailRequestBody.serializer(), this)
