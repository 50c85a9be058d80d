/*
 * Converts SupplementaryData to and from JSON text, singly or as lists, through the shared compact
 * or pretty serializers; null input decodes as an empty object or empty array.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

// Allow encoding/decoding lists
fun SupplementaryData.Companion.toJson(array: Array<SupplementaryData>) =
	balanceJsonSerializer.encodeToString(ListSerializer(SupplementaryData.serializer()), array.toList())

/**
 * A null json becomes "{}", which yields an instance with both fields null.
 */
fun SupplementaryData.Companion.fromJson(json: String?): SupplementaryData {
	return balanceJsonSerializer.decodeFromString(serializer(),json ?: "{}")
}

/**
 * Decode a JSON array of [SupplementaryData] into Array<[SupplementaryData]>.
 */
fun SupplementaryData.Companion.fromJsonArray(json: String?): Array<SupplementaryData> {
	return balanceJsonSerializer.decodeFromString(ListSerializer(SupplementaryData.serializer()), json ?: "[]").toTypedArray()
}


fun SupplementaryData.toJson() =
	balanceJsonSerializer.encodeToString(SupplementaryData.serializer(), this)

/**
 * Same encoding as toJson, but through the pretty serializer.
 */
fun SupplementaryData.toJsonPretty() =
	balanceJsonPrettySerializer.encodeToString(SupplementaryData.serializer(), this)
