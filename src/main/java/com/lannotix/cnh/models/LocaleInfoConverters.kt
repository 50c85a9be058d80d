/*
 * Extension functions turn single LocaleInfo records and arrays of them into JSON text and back,
 * all through sendNotificationRequestJsonSerializer, with
 * sendNotificationRequestJsonPrettySerializer used only for pretty output of one record.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

// JSON converters for LocaleInfo; null input decodes as an empty object or array.
fun LocaleInfo.toJson(): String =
    sendNotificationRequestJsonSerializer.encodeToString(LocaleInfo.serializer(), this)

/**
 * Every LocaleInfo property defaults to null, so the "{}" fallback decodes to a record whose
 * fields are all null.
 */
fun LocaleInfo.Companion.fromJson(json: String?): LocaleInfo =
    sendNotificationRequestJsonSerializer.decodeFromString<LocaleInfo>(json ?: "{}")

/**
 * ListSerializer works on Lists, so the array is copied to a List before encoding as a JSON array.
 */
fun LocaleInfo.Companion.toJson(array: Array<LocaleInfo>): String =
    sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(LocaleInfo.serializer()), array.toList())

fun LocaleInfo.Companion.fromJsonArray(json: String?): Array<LocaleInfo> =
    sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(LocaleInfo.serializer()), json ?: "[]")
        .toTypedArray()

fun LocaleInfo.toJsonPretty(): String =
    sendNotificationRequestJsonPrettySerializer.encodeToString(LocaleInfo.serializer(), this)
