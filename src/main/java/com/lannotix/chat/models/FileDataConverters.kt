package com.lannotix.chat.models

fun FileData.toJson(): String = getAccrualTransactionResponseJsonSerializer().encodeToString(FileData.serializer(), this)

fun FileData.Companion.toJson(array: Array<FileData>): String =
    getAccrualTransactionResponseJsonSerializer().encodeToString(kotlinx.serialization.builtins.ListSerializer(FileData.serializer()), array.toList())

/**
 * A null input decodes as an empty object, so every field takes its default: empty strings and
 * size 0.
 */
fun FileData.Companion.fromJson(json: String?): FileData = getAccrualTransactionResponseJsonSerializer().decodeFromString(FileData.serializer(), json ?: "{}")

/**
 * Null input yields an empty array.
 */
fun FileData.Companion.fromJsonArray(json: String?): Array<FileData> = getAccrualTransactionResponseJsonSerializer().decodeFromString(kotlinx.serialization.builtins.ListSerializer(FileData.serializer()), json ?: "[]").toTypedArray()

fun FileData.toJsonPretty(): String = getAccrualTransactionResponseJsonPrettySerializer().encodeToString(FileData.serializer(), this)
