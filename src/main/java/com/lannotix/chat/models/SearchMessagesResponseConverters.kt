/*
 * Extension functions that convert SearchMessagesResponse to and from JSON text through the shared
 * accrualTransactionResponseJsonSerializer instances.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun SearchMessagesResponse.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(SearchMessagesResponse.serializer(), this)

/**
 * Arrays are encoded by copying them to a list and applying a list serializer, so the output is a
 * JSON array.
 */
fun SearchMessagesResponse.Companion.toJson(array: Array<SearchMessagesResponse>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(SearchMessagesResponse.serializer()), array.toList())

/**
 * A null input is replaced with an empty object, giving a response built entirely from defaults.
 */
fun SearchMessagesResponse.Companion.fromJson(json: String?): SearchMessagesResponse =
    accrualTransactionResponseJsonSerializer.decodeFromString(SearchMessagesResponse.serializer(), json ?: "{}")

/**
 * A null input becomes an empty JSON array, yielding a zero-length array.
 */
fun SearchMessagesResponse.Companion.fromJsonArray(json: String?): Array<SearchMessagesResponse> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(SearchMessagesResponse.serializer()), json ?: "[]").toTypedArray()

fun SearchMessagesResponse.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(SearchMessagesResponse.serializer(), this)
