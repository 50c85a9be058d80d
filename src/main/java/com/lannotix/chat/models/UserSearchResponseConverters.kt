/*
 * JSON helpers for UserSearchResponse that mirror the UserList converters, using the same shared
 * Json instances and the same null fallbacks.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

// region UserSearchResponse helpers
fun UserSearchResponse.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(UserSearchResponse.serializer(), this)

/**
 * Writes the array as one JSON list of response objects.
 */
fun UserSearchResponse.Companion.toJson(array: Array<UserSearchResponse>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserSearchResponse.serializer()), array.toList())

/**
 * A null input decodes as an empty object, which throws because users and next are required
 * fields.
 */
fun UserSearchResponse.Companion.fromJson(json: String?): UserSearchResponse =
    accrualTransactionResponseJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input falls back to an empty array, giving an empty result rather than an error.
 */
fun UserSearchResponse.Companion.fromJsonArray(json: String?): Array<UserSearchResponse> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(UserSearchResponse.serializer()), json ?: "[]").toTypedArray()

/**
 * Pretty-printed form for readable output; its content is the same as toJson.
 */
fun UserSearchResponse.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(UserSearchResponse.serializer(), this)
// endregion
