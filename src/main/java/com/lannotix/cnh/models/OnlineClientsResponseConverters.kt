/*
 * Converts OnlineClientsResponse to and from JSON through sendNotificationRequestJsonSerializer,
 * while toJsonPretty uses the pretty serializer. The generated class serializer encodes the
 * clients map as a JSON object. Arrays of responses go through ListSerializer as lists and come
 * back as arrays.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun OnlineClientsResponse.toJson(): String =
    sendNotificationRequestJsonSerializer.encodeToString(OnlineClientsResponse.serializer(), this)

fun OnlineClientsResponse.Companion.toJson(array: Array<OnlineClientsResponse>): String =
    sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(OnlineClientsResponse.serializer()), array.toList())

fun OnlineClientsResponse.Companion.fromJson(json: String?): OnlineClientsResponse =
    sendNotificationRequestJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null string decodes as "[]", which returns an empty array.
 */
fun OnlineClientsResponse.Companion.fromJsonArray(json: String?): Array<OnlineClientsResponse> =
    sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(OnlineClientsResponse.serializer()), json ?: "[]").toTypedArray()

fun OnlineClientsResponse.toJsonPretty(): String =
    sendNotificationRequestJsonPrettySerializer.encodeToString(OnlineClientsResponse.serializer(), this)
