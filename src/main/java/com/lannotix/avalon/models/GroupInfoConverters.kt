/*
 * Converts GroupInfo values and arrays to and from JSON using the shared actionJsonSerializer, or
 * actionJsonPrettySerializer for indented output.
 */
package com.lannotix.avalon.models

public fun GroupInfo.toJson(): String = actionJsonSerializer.encodeToString(GroupInfo.serializer(),
    this)

public fun GroupInfo.Companion.toJson(array: Array<GroupInfo>): String =
    actionJsonSerializer.encodeToString(kotlinx.serialization.builtins.ListSerializer(GroupInfo.serializer()), array.toList())

/**
 * A null input is decoded as "{}", so every field takes its null default.
 */
public fun GroupInfo.Companion.fromJson(json: String?): GroupInfo =
    actionJsonSerializer.decodeFromString(GroupInfo.serializer(), json ?: "{}")

/**
 * A null input is decoded as "[]", which gives an empty array.
 */
public fun GroupInfo.Companion.fromJsonArray(json: String?): Array<GroupInfo> =
    actionJsonSerializer.decodeFromString(kotlinx.serialization.builtins.ListSerializer(GroupInfo.serializer()), json ?: "[]").toTypedArray()

public fun GroupInfo.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(GroupInfo.serializer(), this)
