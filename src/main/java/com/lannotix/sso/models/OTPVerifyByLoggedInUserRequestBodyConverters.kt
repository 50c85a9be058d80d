/*
 * Extension functions that turn OTPVerifyByLoggedInUserRequestBody values and arrays into JSON
 * text and back, using the shared AccessTokenRequestBodyJsonSerializer, plus a pretty-printed
 * variant.
 */
package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

fun OTPVerifyByLoggedInUserRequestBody.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(this)

/**
 * The array is converted to a list before encoding, so the output is a JSON array.
 */
fun OTPVerifyByLoggedInUserRequestBody.Companion.toJson(array: Array<OTPVerifyByLoggedInUserRequestBody>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(array.toList())

/**
 * A null input is decoded as "{}" instead.
 */
fun OTPVerifyByLoggedInUserRequestBody.Companion.fromJson(json: String?): OTPVerifyByLoggedInUserRequestBody = AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input is decoded as "[]", which yields an empty array.
 */
fun OTPVerifyByLoggedInUserRequestBody.Companion.fromJsonArray(json: String?): Array<OTPVerifyByLoggedInUserRequestBody> = AccessTokenRequestBodyJsonSerializer.decodeFromString<List<OTPVerifyByLoggedInUserRequestBody>>(json ?: "[]").toTypedArray()

fun OTPVerifyByLoggedInUserRequestBody.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
