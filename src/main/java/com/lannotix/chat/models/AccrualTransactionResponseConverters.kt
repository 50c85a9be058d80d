/*
 * Converts AccrualTransactionResponse values to and from JSON text for single objects and arrays,
 * using the shared compact and pretty serializer instances.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun AccrualTransactionResponse.toJson() =
	accrualTransactionResponseJsonSerializer.encodeToString(AccrualTransactionResponse.serializer(), this)

/**
 * Arrays become lists because ListSerializer works on List, and fromJsonArray turns the decoded
 * list back with toTypedArray.
 */
fun AccrualTransactionResponse.Companion.toJson(array: Array<AccrualTransactionResponse>) =
	accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(AccrualTransactionResponse.serializer()), array.toList())

/**
 * A null input is decoded as {} here and as [] in fromJsonArray, so null never reaches the
 * decoder.
 */
fun AccrualTransactionResponse.Companion.fromJson(json: String?) =
	accrualTransactionResponseJsonSerializer.decodeFromString(AccrualTransactionResponse.serializer(), json ?: "{}")

fun AccrualTransactionResponse.Companion.fromJsonArray(json: String?) =
	accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(AccrualTransactionResponse.serializer()), json ?: "[]")
		.toTypedArray()

fun AccrualTransactionResponse.toJsonPretty() =
	accrualTransactionResponseJsonPrettySerializer.encodeToString(AccrualTransactionResponse.serializer(), this)
