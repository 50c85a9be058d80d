/*
 * Extension functions that convert AvalonErrorBody to and from JSON, one at a time or as arrays,
 * using the shared actionJsonSerializer, or actionJsonPrettySerializer for pretty output.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

public fun AvalonErrorBody.toJson(): String = actionJsonSerializer.encodeToString(AvalonErrorBody.serializer(), this)

public fun AvalonErrorBody.Companion.toJson(array: Array<AvalonErrorBody>): String =
    actionJsonSerializer.encodeToString(ListSerializer(AvalonErrorBody.serializer()), array.toList())

/**
 * A null input is decoded as an empty object, so both fields keep their null defaults.
 */
public fun AvalonErrorBody.Companion.fromJson(json: String?): AvalonErrorBody = actionJsonSerializer.decodeFromString(AvalonErrorBody.Companion.serializer(), json ?: "{}")

/**
 * A null input is decoded as an empty list, which gives a zero-length array.
 */
public fun AvalonErrorBody.Companion.fromJsonArray(json: String?): Array<AvalonErrorBody> =
    actionJsonSerializer.decodeFromString(ListSerializer(AvalonErrorBody.serializer()), json ?: "[]").toTypedArray()

public fun AvalonErrorBody.toJsonPretty(): String = actionJsonPrettySerializer.encodeToString(AvalonErrorBody.serializer(), this)
