/*
 * Converts OgMetaData objects and arrays to and from JSON strings with kotlinx.serialization,
 * through the shared accrualTransactionResponseJson serializers.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun OgMetaData.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(OgMetaData.serializer(), this)
fun OgMetaData.Companion.toJson(array: Array<OgMetaData>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null string decodes as "{}", giving an OgMetaData with its constructor defaults.
 */
fun OgMetaData.Companion.fromJson(json: String?): OgMetaData = accrualTransactionResponseJsonSerializer.decodeFromString(serializer(), json ?: "{}")
/**
 * A null string decodes as "[]", giving an empty array.
 */
fun OgMetaData.Companion.fromJsonArray(json: String?): Array<OgMetaData> = accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

fun OgMetaData.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(OgMetaData.serializer(), this)
