/*
 * Converts Supplier values to and from JSON through the shared actionJsonSerializer, with
 * actionJsonPrettySerializer for indented output and ListSerializer for arrays.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun Supplier.toJson() = actionJsonSerializer.encodeToString(Supplier.serializer(), this)

fun Supplier.Companion.toJson(array: Array<Supplier>) = actionJsonSerializer.encodeToString(ListSerializer(
  Supplier.serializer()), array.toList())

/**
 * A null input is decoded as "{}", so name keeps its default of null.
 */
fun Supplier.Companion.fromJson(json: String?) = actionJsonSerializer.decodeFromString(Supplier.serializer(), json ?: actionJsonSerializer.serializersModule.let { "{}" })

fun Supplier.Companion.fromJsonArray(json: String?): Array<Supplier> = actionJsonSerializer.decodeFromString(ListSerializer(Supplier.serializer()), json ?: "[]").toTypedArray()

fun Supplier.toJsonPretty() = actionJsonPrettySerializer.encodeToString(Supplier.serializer(), this)
