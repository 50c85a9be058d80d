package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

public fun UserResponse.toJson(): String = SendNotificationRequestJsonSerializer.encodeToString(UserResponse.serializer(), this)

/**
 * Arrays are encoded through a list serializer.
 */
public fun UserResponse.Companion.toJson(array: Array<com.lannotix.cnh.models.UserResponse>): String = SendNotificationRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null input is decoded as an empty JSON object.
 */
public fun UserResponse.Companion.fromJson(json: String?): UserResponse = SendNotificationRequestJsonSerializer.decodeFromString(serializer(), json ?: "{}")

/**
 * A null input yields an empty array rather than an error.
 */
public fun UserResponse.Companion.fromJsonArray(json: String?): Array<UserResponse> = SendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

public fun UserResponse.toJsonPretty(): String = SendNotificationRequestJsonPrettySerializer.encodeToString(UserResponse.serializer(), this)
