/*
 * Converts TripArray values, and arrays of them, to and from JSON through the shared serializers;
 * arrays are encoded as lists with ListSerializer and turned back into arrays after decoding.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

fun TripArray.toJson() = actionJsonSerializer.encodeToString(TripArray.serializer(), this)

fun TripArray.Companion.toJson(array: Array<TripArray>) = actionJsonSerializer.encodeToString(ListSerializer(
  TripArray.serializer()), array.toList())

/**
 * Null becomes an object with an empty "array", since array has no default.
 */
fun TripArray.Companion.fromJson(json: String?) = actionJsonSerializer.decodeFromString(TripArray.serializer(), json ?: "{\"array\":[]}")

/**
 * A null input is decoded as "[]", which gives an empty array.
 */
fun TripArray.Companion.fromJsonArray(json: String?): Array<TripArray> = actionJsonSerializer.decodeFromString(ListSerializer(TripArray.serializer()), json ?: "[]").toTypedArray()

fun TripArray.toJsonPretty() = actionJsonPrettySerializer.encodeToString(TripArray.serializer(), this)
