/*
 * Parses Icons from JSON text, treating null input as an empty object.
 */
package com.lannotix.phoenix.models

public fun Icons.Companion.fromJson(json: String?):Icons = avatarStateJsonSerializer.decodeFromString(
	serializer(),
	json ?: "{}")
