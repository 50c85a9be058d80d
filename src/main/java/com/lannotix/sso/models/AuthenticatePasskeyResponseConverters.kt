package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

// region Saving JSON

/**
 * Serializes this instance into a JSON string.
 */
fun AuthenticatePasskeyResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(AuthenticatePasskeyResponse.serializer(), this)

/**
 * Serializes an array of [AuthenticatePasskeyResponse] into a JSON string.
 */
fun AuthenticatePasskeyResponse.Companion.toJson(array: Array<AuthenticatePasskeyResponse>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(AuthenticatePasskeyResponse.serializer()), array.toList())

// endregion

// region Loading JSON

/**
 * Deserializes a JSON string into an instance of [AuthenticatePasskeyResponse].
 */
fun AuthenticatePasskeyResponse.Companion.fromJson(json: String?): AuthenticatePasskeyResponse = AccessTokenRequestBodyJsonSerializer
    .decodeFromString(AuthenticatePasskeyResponse.serializer(), json ?: "{}")

/**
 * Deserializes a JSON string into an array of [AuthenticatePasskeyResponse].
 */
fun AuthenticatePasskeyResponse.Companion.fromJsonArray(json: String?): Array<AuthenticatePasskeyResponse> = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(AuthenticatePasskeyResponse.serializer()), json ?: "[]").toTypedArray()
// endregion

// region Saving Pretty JSON

/**
 * Serializes this instance into a pretty JSON string.
 */
fun AuthenticatePasskeyResponse.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AuthenticatePasskeyResponse.serializer(), this)

// endregion
