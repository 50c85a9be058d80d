package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Converts this [RequestMessage] to JSON representation
 */
fun RequestMessage.toJson(): kotlin.String =
    sendNotificationRequestJsonSerializer.encodeToString(RequestMessage.serializer(), this)

/**
 * Converts array of [RequestMessage] to JSON representation
 */
fun RequestMessage.Companion.toJson(array: Array<RequestMessage>): kotlin.String =
    sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(RequestMessage.serializer()), array.toList())

/**
 * Creates a [RequestMessage] object from JSON
 */
fun RequestMessage.Companion.fromJson(json: kotlin.String?): RequestMessage =
    sendNotificationRequestJsonSerializer.decodeFromString(json ?: "{}")

/**
 * Creates array of [RequestMessage] from JSON
 */
fun RequestMessage.Companion.fromJsonArray(json: kotlin.String?): kotlin.Array<RequestMessage> =
    sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(RequestMessage.serializer()), json ?: "[]").toTypedArray()
/**
 * Pretty-printed counterpart of toJson. It uses the serializer instances named for
 * SendNotificationRequest, so changing their configuration also changes how RequestMessage is
 * written and read.
 */
fun RequestMessage.toJsonPretty(): kotlin.String =
    sendNotificationRequestJsonPrettySerializer.encodeToString(RequestMessage.serializer(), this)
