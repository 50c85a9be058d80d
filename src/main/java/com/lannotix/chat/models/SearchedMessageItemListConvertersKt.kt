/*
 * Converts SearchedMessageItemList values to and from JSON strings through one shared serializer
 * instance, and uses a second, pretty-printing instance for readable output. A null input decodes
 * as an empty object or an empty array.
 */
@file:JvmName("SearchedMessageItemListConvertersKt")

package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun SearchedMessageItemList.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(SearchedMessageItemList.serializer(), this)

/**
 * The array is copied into a list because ListSerializer works on lists, and the output is a
 * single JSON array.
 */
fun SearchedMessageItemList.Companion.toJson(array: Array<SearchedMessageItemList>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

fun SearchedMessageItemList.Companion.fromJson(json: String?): SearchedMessageItemList = accrualTransactionResponseJsonSerializer.serializersModule.run {
        accrualTransactionResponseJsonSerializer.decodeFromString(serializer(), json ?: "{}")
    }

fun SearchedMessageItemList.Companion.fromJsonArray(json: String?): Array<SearchedMessageItemList> = accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

fun SearchedMessageItemList.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(SearchedMessageItemList.serializer(), this)
