/*
 * Converts OnlineClientsRequest to and from JSON text through the shared
 * sendNotificationRequestJsonSerializer, and to indented text through the pretty serializer. It
 * handles single requests and arrays. Arrays pass through ListSerializer as lists, and decoded
 * lists are turned back into arrays.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun OnlineClientsRequest.toJson(): String =
    sendNotificationRequestJsonSerializer.encodeToString(OnlineClientsRequest.serializer(), this)

fun OnlineClientsRequest.Companion.toJson(array: Array<OnlineClientsRequest>): String =
    sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(OnlineClientsRequest.serializer()), array.toList())

fun OnlineClientsRequest.Companion.fromJson(json: String?): OnlineClientsRequest =
    sendNotificationRequestJsonSerializer.decodeFromString(json ?: "{}")

/**
 * A null input is read as "[]", so it yields an empty array.
 */
fun OnlineClientsRequest.Companion.fromJsonArray(json: String?): Array<OnlineClientsRequest> =
    sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(OnlineClientsRequest.serializer()), json ?: "[]").toTypedArray()

fun OnlineClientsRequest.toJsonPretty(): String =
    sendNotificationRequestJsonPrettySerializer.encodeToString(OnlineClientsRequest.serializer(), this)
