/*
 * Converts VerificationByEmailResponse to and from JSON text, singly or as arrays, through the
 * shared AccessTokenRequestBodyJsonSerializer, with a pretty-printed form from
 * AccessTokenRequestBodyJsonPrettySerializer. Arrays go through ListSerializer, so they become a
 * List before encoding and are turned back into an array after decoding.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

public fun VerificationByEmailResponse.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(VerificationByEmailResponse.serializer(), this)

public fun VerificationByEmailResponse.Companion.toJson(array: Array<VerificationByEmailResponse>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(VerificationByEmailResponse.serializer()), array.toList())

/**
 * A null input is decoded as the empty object text "{}" rather than passed to the decoder.
 */
public fun VerificationByEmailResponse.Companion.fromJson(json: String?): VerificationByEmailResponse =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(VerificationByEmailResponse.serializer(),
        json ?: "{}")

/**
 * A null input is read as "[]", so the result is an empty array.
 */
public fun VerificationByEmailResponse.Companion.fromJsonArray(json: String?): Array<VerificationByEmailResponse> =
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(VerificationByEmailResponse.serializer()),
        json ?: "[]").toTypedArray()

public fun VerificationByEmailResponse.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(VerificationByEmailResponse.serializer(), this)
