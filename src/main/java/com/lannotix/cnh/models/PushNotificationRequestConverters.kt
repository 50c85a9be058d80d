/*
 * Serializes PushNotificationRequest values to JSON and parses them back with the shared
 * serializer, or the pretty-printing one for toJsonPretty. Arrays go through a ListSerializer, so
 * they are written and read as JSON arrays.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun PushNotificationRequest.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(PushNotificationRequest.serializer(), this)

fun PushNotificationRequest.Companion.toJson(array: Array<PushNotificationRequest>): String = sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(PushNotificationRequest.serializer()), array.toList())

/**
 * Null input is decoded as "{}". That only succeeds if every field has a default.
 */
fun PushNotificationRequest.Companion.fromJson(json: String?): PushNotificationRequest = sendNotificationRequestJsonSerializer.decodeFromString(json ?: "{}")

/**
 * Null input is decoded as "[]", giving an empty array.
 */
fun PushNotificationRequest.Companion.fromJsonArray(json: String?): Array<PushNotificationRequest> = sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(PushNotificationRequest.serializer()), json ?: "[]").toTypedArray()

fun PushNotificationRequest.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(PushNotificationRequest.serializer(), this)
