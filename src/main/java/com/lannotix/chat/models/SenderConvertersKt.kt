/*
 * Converts Sender values to and from JSON through the same shared serializer instance that the
 * SearchedMessageItemList converters use, plus a pretty-printing instance for display output.
 */
@file:JvmName("SenderConvertersKt")

package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun Sender.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(Sender.serializer(), this)

fun Sender.Companion.toJson(array: Array<Sender>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null input decodes "{}", which applies Sender's defaults: userId, nickname, profileUrl and
 * state are empty, metadata is null and role is "member".
 */
fun Sender.Companion.fromJson(json: String?): Sender = accrualTransactionResponseJsonSerializer.serializersModule.run {
        accrualTransactionResponseJsonSerializer.decodeFromString(serializer(), json ?: "{}")
    }

fun Sender.Companion.fromJsonArray(json: String?): Array<Sender> = accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

fun Sender.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(Sender.serializer(), this)
