/*
 * Converts single DropOff values and arrays to and from JSON using actionJsonSerializer and
 * actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * A null input decodes as "{}", yielding a DropOff whose fields all keep their null defaults.
 */
fun DropOff.Companion.fromJson(json: String?) = actionJsonSerializer.decodeFromString(DropOff.Companion.serializer(), json ?: "{}")
/**
 * A null input decodes as "[]", returning an empty array.
 */
fun DropOff.Companion.fromJsonArray(json: String?) = actionJsonSerializer.decodeFromString(ListSerializer(DropOff.Companion.serializer()), json ?: "[]").toTypedArray()
fun DropOff.Companion.toJson(array: Array<DropOff>) = actionJsonSerializer.encodeToString(ListSerializer(DropOff.Companion.serializer()), array.toList())
fun DropOff.toJson() = actionJsonSerializer.encodeToString(DropOff.Companion.serializer(), this as DropOff)
fun DropOff.toJsonPretty() = actionJsonPrettySerializer.encodeToString(DropOff.Companion.serializer(), this as DropOff)
