package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

// Allow encoding/decoding lists
fun SupplementaryData.Companion.toJson(array: Array<SupplementaryData>) =
	BalanceJsonSerializer.encodeToString(ListSerializer(SupplementaryData.serializer()), array.toList())

fun SupplementaryData.Companion.fromJson(json: String?): SupplementaryData {
	// A null input decodes as an empty object, leaving both fields null.
	return BalanceJsonSerializer.decodeFromString(serializer(),json ?: "{}")
}

/**
 * Decode a JSON array of [SupplementaryData] into Array<[SupplementaryData]>.
 */
fun SupplementaryData.Companion.fromJsonArray(json: String?): Array<SupplementaryData> {
	// A null input yields an empty array instead of a decoding error.
	return BalanceJsonSerializer.decodeFromString(ListSerializer(SupplementaryData.serializer()), json ?: "[]").toTypedArray()
}


fun SupplementaryData.toJson() =
	BalanceJsonSerializer.encodeToString(SupplementaryData.serializer(), this)

fun SupplementaryData.toJsonPretty() =
	BalanceJsonPrettySerializer.encodeToString(SupplementaryData.serializer(), this)
