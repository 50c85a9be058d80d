/*
 * Gives UserResponse JSON conversion through the shared compact and pretty Json instances. Single
 * objects and arrays both encode, and arrays travel as lists because ListSerializer handles lists,
 * not arrays.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

public fun UserResponse.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(UserResponse.serializer(), this)

public fun UserResponse.Companion.toJson(array: Array<com.lannotix.cnh.models.UserResponse>): String = sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null string is decoded as an empty JSON object, so each field falls back to its default if it
 * has one.
 */
public fun UserResponse.Companion.fromJson(json: String?): UserResponse = sendNotificationRequestJsonSerializer.decodeFromString(serializer(), json ?: "{}")

public fun UserResponse.Companion.fromJsonArray(json: String?): Array<UserResponse> = sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

public fun UserResponse.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(UserResponse.serializer(), this)
