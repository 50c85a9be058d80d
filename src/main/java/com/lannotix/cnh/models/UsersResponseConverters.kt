/*
 * Encodes and decodes UsersResponse as JSON through the shared Json instances, with compact and
 * pretty output and array forms carried as lists.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

public fun UsersResponse.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(UsersResponse.serializer(), this)

public fun UsersResponse.Companion.toJson(array: Array<com.lannotix.cnh.models.UsersResponse>): String = sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * With null input the empty object has no users key, and users has no default, so
 * kotlinx.serialization raises a missing-field error.
 */
public fun UsersResponse.Companion.fromJson(json: String?): UsersResponse = sendNotificationRequestJsonSerializer.decodeFromString(serializer(), json ?: "{}")

public fun UsersResponse.Companion.fromJsonArray(json: String?): Array<UsersResponse> = sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

public fun UsersResponse.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(UsersResponse.serializer(), this)
