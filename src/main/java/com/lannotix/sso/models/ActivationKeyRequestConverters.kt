/*
 * Converts ActivationKeyRequest to and from JSON via the same shared serializers, plus a
 * pretty-printed encoding.
 */
package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

public fun ActivationKeyRequest.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(this)

/**
 * Arrays are encoded as a JSON list by copying into a List first.
 */
public fun ActivationKeyRequest.Companion.toJson(array: Array<ActivationKeyRequest>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(array.toList())

/**
 * Null input becomes an empty object, decoding to a request with null email.
 */
public fun ActivationKeyRequest.Companion.fromJson(json: String?): ActivationKeyRequest = AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")

public fun ActivationKeyRequest.Companion.fromJsonArray(json: String?): Array<ActivationKeyRequest> = AccessTokenRequestBodyJsonSerializer.decodeFromString<List<ActivationKeyRequest>>(json ?: "[]").toTypedArray()

public fun ActivationKeyRequest.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
