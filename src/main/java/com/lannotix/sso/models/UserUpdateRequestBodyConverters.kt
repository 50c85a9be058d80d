package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Convert the object to JSON.
 */
fun UserUpdateRequestBody.toJson(): String =
        AccessTokenRequestBodyJsonSerializer.encodeToString(UserUpdateRequestBody.serializer(), this)

/**
 * Convert an array of objects to JSON.
 */
fun UserUpdateRequestBody.Companion.toJson(array: Array<UserUpdateRequestBody>): String =
        AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(UserUpdateRequestBody.serializer()), array.toList())

/**
 * Uncode from JSON to the object.
 */
fun UserUpdateRequestBody.Companion.fromJson(json: String?) =
        AccessTokenRequestBodyJsonSerializer.decodeFromString<UserUpdateRequestBody>(json ?: "{}")

/**
 * Unencode from JSON to the object array.
 */
fun UserUpdateRequestBody.Companion.fromJsonArray(json: String?) =
        AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(UserUpdateRequestBody.serializer()), json ?: "[]").toTypedArray()

/**
 * Convert the object to pretty JSON.
 */
fun UserUpdateRequestBody.toJsonPretty(): String =
        AccessTokenRequestBodyJsonPrettySerializer.encodeToString(UserUpdateRequestBody.serializer(), this)
