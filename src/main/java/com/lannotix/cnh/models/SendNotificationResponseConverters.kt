/*
 * Converts SendNotificationResponse values to and from JSON text, one at a time or as arrays,
 * through the shared sendNotificationRequestJsonSerializer and its pretty variant. Arrays are
 * encoded and decoded as lists.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

public fun SendNotificationResponse.toJson(): String =
  sendNotificationRequestJsonSerializer.encodeToString(SendNotificationResponse.serializer(), this)

public fun SendNotificationResponse.toJsonPretty(): String =
  sendNotificationRequestJsonPrettySerializer.encodeToString(SendNotificationResponse.serializer(),
      this)

/**
 * A null input is decoded as "{}", which gives a response whose referenceId is null.
 */
public fun SendNotificationResponse.Companion.fromJson(json: String?): SendNotificationResponse =
  sendNotificationRequestJsonSerializer.decodeFromString(serializer(), json ?: "{}")

public fun SendNotificationResponse.Companion.toJson(array: Array<SendNotificationResponse>):
    String = sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null input is decoded as "[]", which gives an empty array.
 */
public fun SendNotificationResponse.Companion.fromJsonArray(json: String?):
    Array<SendNotificationResponse> =
  sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()
