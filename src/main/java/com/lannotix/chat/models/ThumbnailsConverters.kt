/*
 * Converts Thumbnails to and from JSON text through shared serializer instances, for single
 * objects and arrays, with null input replaced by an empty object or empty array before decoding.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

public fun Thumbnails.toJson(): String =
    accrualTransactionResponseJsonSerializer.encodeToString(Thumbnails.serializer(), this)

@Suppress("UnusedReceiverParameter")
public fun Thumbnails.Companion.toJson(array: Array<Thumbnails>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(Thumbnails.serializer()), array.toList()
        )

@Suppress("UnusedReceiverParameter")
public fun Thumbnails.Companion.fromJson(json: String?): Thumbnails =
    accrualTransactionResponseJsonSerializer.decodeFromString(Thumbnails.serializer(), json ?: "{}")

@Suppress("UnusedReceiverParameter")
public fun Thumbnails.Companion.fromJsonArray(json: String?): Array<Thumbnails> =
    accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(Thumbnails.serializer()),
        json ?: "[]").toTypedArray()

public fun Thumbnails.toJsonPretty(): String =
    accrualTransactionResponseJsonPrettySerializer.encodeToString(Thumbnails.serializer(),
        this)
