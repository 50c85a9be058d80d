package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

public fun AccountDeletionResponse.toJson(): String = accessTokenRequestBodyJsonSerializer.encodeToString(this)

public fun AccountDeletionResponse.Companion.toJson(array: Array<AccountDeletionResponse>): String = accessTokenRequestBodyJsonSerializer.encodeToString(array.toList())

/**
 * A null input is read as an empty object, so every field comes back null.
 */
public fun AccountDeletionResponse.Companion.fromJson(json: String?): AccountDeletionResponse = accessTokenRequestBodyJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input is read as an empty list and yields an empty array.
 */
public fun AccountDeletionResponse.Companion.fromJsonArray(json: String?): Array<AccountDeletionResponse> = accessTokenRequestBodyJsonSerializer.decodeFromString<List<AccountDeletionResponse>>(json ?: "[]").toTypedArray()

public fun AccountDeletionResponse.toJsonPretty(): String = accessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
