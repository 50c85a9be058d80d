/*
 * Converts OTPVerifyByEmailForPhoneUpdateRequestBody to and from JSON, one at a time or as arrays,
 * through the package's shared Json instances. A null string is decoded as "{}". Because otp and
 * purpose have no defaults, that decode throws a missing-field serialization exception.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * JSON converters for OTPVerifyByEmailForPhoneUpdateRequestBody.
 */
fun OTPVerifyByEmailForPhoneUpdateRequestBody.Companion.fromJson(json: String?): OTPVerifyByEmailForPhoneUpdateRequestBody =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(serializer(), json ?: "{}")

/**
 * A null input is read as "[]" and gives an empty array; every element must still carry otp and
 * purpose.
 */
fun OTPVerifyByEmailForPhoneUpdateRequestBody.Companion.fromJsonArray(json: String?): Array<OTPVerifyByEmailForPhoneUpdateRequestBody> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

fun OTPVerifyByEmailForPhoneUpdateRequestBody.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(OTPVerifyByEmailForPhoneUpdateRequestBody.serializer(), this)

fun OTPVerifyByEmailForPhoneUpdateRequestBody.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(OTPVerifyByEmailForPhoneUpdateRequestBody.serializer(), this)

/**
 * The array is copied to a List for ListSerializer, so an empty array encodes as "[]".
 */
fun OTPVerifyByEmailForPhoneUpdateRequestBody.Companion.toJson(array: Array<OTPVerifyByEmailForPhoneUpdateRequestBody>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
