/*
 * Converts CheckinPassenger values to and from JSON text through the shared actionJsonSerializer,
 * for single values and arrays alike, with a pretty-printing variant that uses
 * actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

fun CheckinPassenger.toJson(): String {
  return actionJsonSerializer.encodeToString(this)
}

fun CheckinPassenger.Companion.fromJson(json: String?): CheckinPassenger {
  // A null input is decoded as the empty object text {}.
  return actionJsonSerializer.decodeFromString(json ?: "{}")
}

fun CheckinPassenger.Companion.toJson(array: Array<CheckinPassenger>): String {
  return actionJsonSerializer.encodeToString(ListSerializer(CheckinPassenger.serializer()), array.toList())
}

fun CheckinPassenger.Companion.fromJsonArray(json: String?): Array<CheckinPassenger> {
  // Arrays are encoded and decoded as JSON lists, and a null input becomes [].
  return actionJsonSerializer.decodeFromString(ListSerializer(CheckinPassenger.serializer()), json ?: "[]").toTypedArray()
}

fun CheckinPassenger.toJsonPretty(): String {
  return actionJsonPrettySerializer.encodeToString(this)
}
