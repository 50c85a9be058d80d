/*
 * Converts ChatProfileSettingsData to and from JSON text through the shared
 * accrualTransactionResponseJsonSerializer, for single objects and for arrays, and uses a second
 * serializer instance for toJsonPretty.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/*
    ChatProfileSettingsData
 */
fun ChatProfileSettingsData.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(
    ChatProfileSettingsData.serializer(), this
)

/**
 * The array is copied into a List because ListSerializer encodes lists, so the result is one JSON
 * array.
 */
fun ChatProfileSettingsData.Companion.toJson(array: Array<ChatProfileSettingsData>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(
            ChatProfileSettingsData.serializer()
        ), array.toList()
    )

/**
 * A null input becomes an empty JSON object, so decoding it succeeds only if every field has a
 * default.
 */
fun ChatProfileSettingsData.Companion.fromJson(json: String?): ChatProfileSettingsData =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        ChatProfileSettingsData.serializer(), json ?: "{}"
    )

/**
 * Null decodes as an empty array; otherwise a list is decoded first and then copied into a new
 * array.
 */
fun ChatProfileSettingsData.Companion.fromJsonArray(json: String?): Array<ChatProfileSettingsData> =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(ChatProfileSettingsData.serializer()), json ?: "[]"
    ).toTypedArray()

fun ChatProfileSettingsData.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(
        ChatProfileSettingsData.serializer(), this
    )
