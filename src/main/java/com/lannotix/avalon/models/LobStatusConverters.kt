/*
 * Converts LobStatus values and arrays to and from JSON; arrays are encoded and decoded as lists
 * through ListSerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

public fun LobStatus.toJson(): String = actionJsonSerializer.encodeToString(LobStatus.serializer(), this)

public fun LobStatus.Companion.toJson(array: Array<LobStatus>): String =
    actionJsonSerializer.encodeToString(ListSerializer(LobStatus.serializer()), array.toList())

/**
 * Null input decodes as an empty object, so both fields are null.
 */
public fun LobStatus.Companion.fromJson(json: String?): LobStatus =
    actionJsonSerializer.decodeFromString(json ?: "{}")

/**
 * Null input becomes an empty array.
 */
public fun LobStatus.Companion.fromJsonArray(json: String?): Array<LobStatus> =
    actionJsonSerializer.decodeFromString(ListSerializer(LobStatus.serializer()), json ?: "[]").toTypedArray()

public fun LobStatus.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(LobStatus.serializer(), this)
