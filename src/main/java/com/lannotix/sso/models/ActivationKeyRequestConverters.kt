package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

public fun ActivationKeyRequest.toJson(): String = accessTokenRequestBodyJsonSerializer.encodeToString(this)

public fun ActivationKeyRequest.Companion.toJson(array: Array<ActivationKeyRequest>): String = accessTokenRequestBodyJsonSerializer.encodeToString(array.toList())

/**
 * A null input decodes as an empty object with email null.
 */
public fun ActivationKeyRequest.Companion.fromJson(json: String?): ActivationKeyRequest = accessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input is read as an empty list and yields an empty array.
 */
public fun ActivationKeyRequest.Companion.fromJsonArray(json: String?): Array<ActivationKeyRequest> = accessTokenRequestBodyJsonSerializer.decodeFromString<List<ActivationKeyRequest>>(json ?: "[]").toTypedArray()

public fun ActivationKeyRequest.toJsonPretty(): String = accessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
