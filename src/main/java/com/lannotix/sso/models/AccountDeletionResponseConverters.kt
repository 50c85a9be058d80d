/*
 * Converts AccountDeletionResponse to and from JSON via shared serializers, with a pretty-printed
 * encoding variant.
 */
package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

public fun AccountDeletionResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(this)

public fun AccountDeletionResponse.Companion.toJson(array: Array<AccountDeletionResponse>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(array.toList())

/**
 * A null input decodes as an empty object, giving a response whose deleteScheduledAt stays null.
 */
public fun AccountDeletionResponse.Companion.fromJson(json: String?): AccountDeletionResponse = AccessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")

/**
 * Null input decodes as an empty list, so the result is an empty array.
 */
public fun AccountDeletionResponse.Companion.fromJsonArray(json: String?): Array<AccountDeletionResponse> = AccessTokenRequestBodyJsonSerializer.decodeFromString<List<AccountDeletionResponse>>(json ?: "[]").toTypedArray()

public fun AccountDeletionResponse.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
