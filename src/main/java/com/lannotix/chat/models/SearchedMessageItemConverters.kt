/*
 * Converts single SearchedMessageItem values, and arrays of them, to and from JSON through the
 * shared serializers, in the same way as the converters for the array wrapper.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun SearchedMessageItem.toJson() =
    accrualTransactionResponseJsonSerializer.encodeToString(SearchedMessageItem.serializer(), this)

fun SearchedMessageItem.Companion.toJson(array: Array<SearchedMessageItem>) =
    accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(serializer()),
        array.toList()
    )

/**
 * A null input is replaced by "{}" before decoding.
 */
fun SearchedMessageItem.Companion.fromJson(json: String?) =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        serializer(),
        json ?: "{}"
    )

/**
 * A null input decodes as "[]", so an empty array is returned.
 */
fun SearchedMessageItem.Companion.fromJsonArray(json: String?) =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(serializer()),
        json ?: "[]"
    ).toTypedArray()

fun SearchedMessageItem.toJsonPretty() =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(SearchedMessageItem.serializer(), this)
