/*
 * Extension functions convert FileRequest values and arrays to and from JSON through the
 * package-level accrual Json instances; arrays pass through a List serializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun FileRequest.toJson(): String = accrualTransactionResponseJsonSerializer.encodeToString(FileRequest.serializer(), this)

fun FileRequest.toJsonPretty(): String = accrualTransactionResponseJsonPrettySerializer.encodeToString(FileRequest.serializer(), this)

/**
 * A null input decodes "{}", so it throws a serialization exception because base64 and name have
 * no defaults.
 */
fun FileRequest.Companion.fromJson(json: String?): FileRequest = accrualTransactionResponseJsonSerializer.decodeFromString(FileRequest.serializer(), json ?: "{}")

fun FileRequest.Companion.toJson(array: Array<FileRequest>): String = accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(FileRequest.serializer()), array.toList())

/**
 * A null input decodes "[]" and returns an empty array.
 */
fun FileRequest.Companion.fromJsonArray(json: String?): Array<FileRequest> = accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(FileRequest.serializer()), json ?: "[]").toTypedArray()
