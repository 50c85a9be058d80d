/*
 * Converts SearchedMessageItemArray values to and from JSON text using the shared
 * accrualTransactionResponseJsonSerializer, with a pretty-printing variant for output. Multiple
 * values are carried as a JSON array through ListSerializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun SearchedMessageItemArray.toJson() =
    accrualTransactionResponseJsonSerializer.encodeToString(SearchedMessageItemArray.serializer(), this)

fun SearchedMessageItemArray.Companion.toJson(array: Array<SearchedMessageItemArray>) =
    accrualTransactionResponseJsonSerializer.encodeToString(
        ListSerializer(serializer()),
        array.toList()
    )

/**
 * A null input is replaced by "{}" before decoding.
 */
fun SearchedMessageItemArray.Companion.fromJson(json: String?) =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        serializer(),
        json ?: "{}"
    )

/**
 * A null input decodes as "[]", which gives an empty array.
 */
fun SearchedMessageItemArray.Companion.fromJsonArray(json: String?) =
    accrualTransactionResponseJsonSerializer.decodeFromString(
        ListSerializer(serializer()),
        json ?: "[]"
    ).toTypedArray()

fun SearchedMessageItemArray.toJsonPretty() =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(SearchedMessageItemArray.serializer(), this)
