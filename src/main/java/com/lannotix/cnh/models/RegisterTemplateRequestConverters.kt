/*
 * Extension functions convert RegisterTemplateRequest to and from JSON through shared serializer
 * instances, covering single objects, arrays and a pretty-printed form.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

// serialization
fun RegisterTemplateRequest.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(RegisterTemplateRequest.serializer(), this)
/**
 * The array is turned into a list so ListSerializer can encode it as a JSON array.
 */
fun RegisterTemplateRequest.Companion.toJson(array: Array<RegisterTemplateRequest>): String =
    sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(RegisterTemplateRequest.serializer()), array.toList())

// deserialization
fun RegisterTemplateRequest.Companion.fromJson(json: String?) = sendNotificationRequestJsonSerializer.decodeFromString<RegisterTemplateRequest>(json ?: "{}")
/**
 * A null input is read as an empty JSON array, which yields an empty Array.
 */
fun RegisterTemplateRequest.Companion.fromJsonArray(json: String?) = sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(RegisterTemplateRequest.serializer()), json ?: "[]").toTypedArray()

// alternative JSON serialization
fun RegisterTemplateRequest.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(RegisterTemplateRequest.serializer(), this)
