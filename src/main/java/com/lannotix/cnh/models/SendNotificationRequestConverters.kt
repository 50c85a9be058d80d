package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Converts this [SendNotificationRequest] to JSON representation
 */
fun SendNotificationRequest.toJson(): kotlin.String = sendNotificationRequestJsonSerializer.encodeToString(SendNotificationRequest.serializer(), this)

/**
 * Converts array of [SendNotificationRequest] to JSON representation
 */
fun SendNotificationRequest.Companion.toJson(array: Array<SendNotificationRequest>): kotlin.String = sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(SendNotificationRequest.serializer()), array.toList())

/**
 * Creates a [SendNotificationRequest] object from JSON
 */
fun SendNotificationRequest.Companion.fromJson(json: kotlin.String?): SendNotificationRequest = sendNotificationRequestJsonSerializer.decodeFromString(json ?: "{}")

/**
 * Creates array of [SendNotificationRequest] from JSON
 */
fun SendNotificationRequest.Companion.fromJsonArray(json: kotlin.String?): kotlin.Array<SendNotificationRequest> = sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(SendNotificationRequest.serializer()), json ?: "[]").toTypedArray()

/**
 * Pretty-printed counterpart of toJson, encoded with a separate serializer instance. The other
 * converters here use the compact one, and fromJson decodes "{}" when given null.
 */
fun SendNotificationRequest.toJsonPretty(): kotlin.String = sendNotificationRequestJsonPrettySerializer.encodeToString(SendNotificationRequest.serializer(), this)
