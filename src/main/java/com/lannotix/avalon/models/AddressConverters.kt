/*
 * Encodes and decodes Address values as single JSON objects or JSON arrays through shared
 * serializer instances.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun Address.toJson(): String = actionJsonSerializer.encodeToString(Address.Companion.serializer(), this)

fun Address.Companion.toJson(array: Array<Address>): String =
  actionJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null input is decoded as an empty object, which gives an Address with every field null.
 */
fun Address.Companion.fromJson(json: String?): Address =
  actionJsonSerializer.decodeFromString(serializer(), json ?: "{}")

/**
 * A null input is decoded as an empty list, which returns a zero-length array.
 */
fun Address.Companion.fromJsonArray(json: String?): Array<Address> =
  actionJsonSerializer.decodeFromString(ListSerializer(serializer()), json ?: "[]").toTypedArray()

fun Address.toJsonPretty(): String =
  actionJsonPrettySerializer.encodeToString(Address.Companion.serializer(), this)
