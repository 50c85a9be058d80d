/*
 * Converts ChatProfileSettingsTheme to and from JSON text, singly or as arrays, through
 * accrualTransactionResponseJsonSerializer, and uses
 * accrualTransactionResponseJsonPrettySerializer for toJsonPretty.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/*
    ChatProfileSettingsTheme
 */
fun ChatProfileSettingsTheme.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(
    ChatProfileSettingsTheme.serializer(), this
)

/**
 * The array is turned into a List so ListSerializer can write it as one JSON array.
 */
fun ChatProfileSettingsTheme.Companion.toJson(array: Array<ChatProfileSettingsTheme>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(
            ChatProfileSettingsTheme.serializer()
        ), array.toList()
    )

/**
 * Null becomes an empty object, and because id, title, iconUrl and type have no defaults, decoding
 * it throws a serialization exception.
 */
fun ChatProfileSettingsTheme.Companion.fromJson(json: String?): ChatProfileSettingsTheme =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        ChatProfileSettingsTheme.serializer(), json ?: "{}"
    )

/**
 * Null yields an empty array; otherwise the decoded list is copied into a new array.
 */
fun ChatProfileSettingsTheme.Companion.fromJsonArray(json: String?): Array<ChatProfileSettingsTheme> =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(ChatProfileSettingsTheme.serializer()), json ?: "[]"
    ).toTypedArray()

fun ChatProfileSettingsTheme.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(
        ChatProfileSettingsTheme.serializer(), this
    )
