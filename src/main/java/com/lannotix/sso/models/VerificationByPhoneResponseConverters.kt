/*
 * Converts VerificationByPhoneResponse to and from JSON text, singly or as arrays, through the
 * shared AccessTokenRequestBodyJsonSerializer, with a pretty-printed form from
 * AccessTokenRequestBodyJsonPrettySerializer. Arrays go through ListSerializer, so they become a
 * List before encoding and are turned back into an array after decoding.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

public fun VerificationByPhoneResponse.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(VerificationByPhoneResponse.serializer(), this)

public fun VerificationByPhoneResponse.Companion.toJson(array: Array<VerificationByPhoneResponse>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(VerificationByPhoneResponse.serializer()), array.toList())

/**
 * A null input is decoded as the empty object text "{}" rather than passed to the decoder.
 */
public fun VerificationByPhoneResponse.Companion.fromJson(json: String?): VerificationByPhoneResponse =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(VerificationByPhoneResponse.serializer(),
        json ?: "{}")

/**
 * A null input is read as "[]", so the result is an empty array.
 */
public fun VerificationByPhoneResponse.Companion.fromJsonArray(json: String?): Array<VerificationByPhoneResponse> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(VerificationByPhoneResponse.serializer()),
        json ?: "[]").toTypedArray()

public fun VerificationByPhoneResponse.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(VerificationByPhoneResponse.serializer(), this)
