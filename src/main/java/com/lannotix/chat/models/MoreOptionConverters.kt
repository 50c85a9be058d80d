package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * A null string is read as {}, which yields an option holding only its default values.
 */
fun MoreOption.Companion.fromJson(json: String?): MoreOption =
    getAccrualTransactionResponseJsonSerializer().decodeFromString(json ?: "{}")

/**
 * A null string yields an empty array.
 */
fun MoreOption.Companion.fromJsonArray(json: String?): Array<MoreOption> =
    getAccrualTransactionResponseJsonSerializer()
        .decodeFromString(ListSerializer(MoreOption.serializer()), json ?: "[]").toTypedArray()

fun MoreOption.toJson(): String = getAccrualTransactionResponseJsonSerializer().encodeToString(MoreOption.serializer(), this)
/**
 * Arrays go through a list serializer, so they encode as a JSON array.
 */
fun MoreOption.Companion.toJson(array: Array<MoreOption>): String =
    getAccrualTransactionResponseJsonSerializer().encodeToString(ListSerializer(MoreOption.serializer()), array.toList())
fun MoreOption.toJsonPretty(): String =
    getAccrualTransactionResponseJsonPrettySerializer().encodeToString(MoreOption.serializer(), this)
