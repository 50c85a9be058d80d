/*
 * Converts PreviewTemplateRequest values to and from JSON strings through the shared serializer
 * instances, for single objects, for arrays written as JSON lists, and for a pretty-printed form
 * used where readable output matters.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

fun PreviewTemplateRequest.toJson(): kotlin.String = sendNotificationRequestJsonSerializer.encodeToString(
        PreviewTemplateRequest.serializer(), this)

/**
 * ListSerializer works on a List, hence the toList copy; an empty array encodes as an empty JSON
 * list.
 */
fun PreviewTemplateRequest.Companion.toJson(array: Array<PreviewTemplateRequest>): kotlin.String =
        sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(PreviewTemplateRequest.serializer()),
                array.toList())

/**
 * Null input is decoded as "{}", which succeeds only when every field of PreviewTemplateRequest
 * has a default.
 */
fun PreviewTemplateRequest.Companion.fromJson(json: String?): PreviewTemplateRequest = sendNotificationRequestJsonSerializer.decodeFromString(
        PreviewTemplateRequest.serializer(), json ?: "{}")

/**
 * Null input falls back to "[]", giving an empty array.
 */
fun PreviewTemplateRequest.Companion.fromJsonArray(json: String?): Array<PreviewTemplateRequest> = sendNotificationRequestJsonSerializer.decodeFromString(
        ListSerializer(PreviewTemplateRequest.serializer()), json ?: "[]").toTypedArray()

fun PreviewTemplateRequest.toJsonPretty(): kotlin.String = sendNotificationRequestJsonPrettySerializer.encodeToString(
        PreviewTemplateRequest.serializer(), this)
