/*
 * Converts VerifyOtpRequestBody values and arrays to and from JSON through the shared
 * AccessTokenRequestBodyJsonSerializer and its pretty variant; array forms go through a list
 * serializer.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * This file defines extension functions for encoding/decoding the data model to/from JSON.
 */

internal fun VerifyOtpRequestBody.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(VerifyOtpRequestBody.serializer(), this)

/**
 * The array is copied to a list because ListSerializer encodes lists, so the output is a JSON
 * array.
 */
internal fun VerifyOtpRequestBody.Companion.toJson(array: Array<VerifyOtpRequestBody>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(VerifyOtpRequestBody.serializer()), array.toList())

/**
 * A null input is decoded as "{}" instead of passing null to the decoder.
 */
internal fun VerifyOtpRequestBody.Companion.fromJson(json: String?) = AccessTokenRequestBodyJsonSerializer.decodeFromString(VerifyOtpRequestBody.serializer(), json ?: "{}")

/**
 * A null input is decoded as "[]", giving an empty array.
 */
internal fun VerifyOtpRequestBody.Companion.fromJsonArray(json: String?): Array<VerifyOtpRequestBody> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(VerifyOtpRequestBody.serializer()), json ?: "[]").toTypedArray()

/**
 * Uses the pretty serializer instance, so only its formatting differs from toJson.
 */
internal fun VerifyOtpRequestBody.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(VerifyOtpRequestBody.serializer(), this)
