/*
 * Converts PackageInfo to and from JSON with the shared compact or pretty serializer, for single
 * objects and for arrays.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun PackageInfo.toJson(): String {
	return actionJsonSerializer.encodeToString(PackageInfo.serializer(), this)
}
/**
 * The array is encoded as a JSON list.
 */
fun PackageInfo.Companion.toJson(array: Array<PackageInfo>): String {
	return actionJsonSerializer.encodeToString(ListSerializer(PackageInfo.serializer()), array.toList())
}
fun PackageInfo.Companion.fromJson(json: String?): PackageInfo {
	// A null input is parsed as an empty object, giving a PackageInfo whose fields all fall back
	// to their null defaults.
	val normalizedJson = if (json == null) "{}" else json
	return actionJsonSerializer.decodeFromString(PackageInfo.serializer(), normalizedJson)
}
fun PackageInfo.Companion.fromJsonArray(json: String?): Array<PackageInfo> {
	// A null input is parsed as an empty list, giving an empty array.
	val normalizedJson = if (json == null) "[]" else json
	return actionJsonSerializer.decodeFromString(ListSerializer(PackageInfo.serializer()), normalizedJson).toTypedArray()
}
fun PackageInfo.toJsonPretty(): String {
	return actionJsonPrettySerializer.encodeToString(PackageInfo.serializer(), this)
}
