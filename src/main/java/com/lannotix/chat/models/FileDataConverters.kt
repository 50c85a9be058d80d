/*
 * Converts single FileData objects and FileData arrays to and from JSON text through shared
 * serializer instances, with a pretty-printed variant for single objects.
 */
package com.lannotix.chat.models

fun FileData.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(FileData.serializer(), this)

fun FileData.Companion.toJson(array: Array<FileData>): String =
    accrualTransactionResponseJsonSerializer.encodeToString(kotlinx.serialization.builtins.ListSerializer(FileData.serializer()), array.toList())

/**
 * A null input decodes as an empty object, so every field takes its declared default.
 */
fun FileData.Companion.fromJson(json: String?): FileData = accrualTransactionResponseJsonSerializer.decodeFromString(FileData.serializer(), json ?: "{}")

/**
 * A null input decodes as an empty array.
 */
fun FileData.Companion.fromJsonArray(json: String?): Array<FileData> = accrualTransactionResponseJsonSerializer.decodeFromString(kotlinx.serialization.builtins.ListSerializer(FileData.serializer()), json ?: "[]").toTypedArray()

fun FileData.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(FileData.serializer(), this)
