/*
 * Converts PubSubMessage values to and from JSON with the same shared serializers the request
 * converters use, covering single messages, arrays written as JSON lists, and a pretty-printed
 * form.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun PubSubMessage.toJson(): kotlin.String = sendNotificationRequestJsonSerializer.encodeToString(
        PubSubMessage.serializer(), this)

fun PubSubMessage.Companion.toJson(array: Array<PubSubMessage>): kotlin.String =
        sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(PubSubMessage.serializer()),
                array.toList())

/**
 * Null input falls back to "{}", which decodes to a message whose referenceId is null, since that
 * field defaults to null.
 */
fun PubSubMessage.Companion.fromJson(json: String?): PubSubMessage = sendNotificationRequestJsonSerializer.decodeFromString(
        PubSubMessage.serializer(), json ?: "{}")

/**
 * Null input falls back to "[]", giving an empty array.
 */
fun PubSubMessage.Companion.fromJsonArray(json: String?): Array<PubSubMessage> = sendNotificationRequestJsonSerializer.decodeFromString(
        ListSerializer(PubSubMessage.serializer()), json ?: "[]").toTypedArray()

fun PubSubMessage.toJsonPretty(): kotlin.String = sendNotificationRequestJsonPrettySerializer.encodeToString(
        PubSubMessage.serializer(), this)
