/*
 * Converts CheckinSegment values, including their nested passengers and legs, to and from JSON
 * through actionJsonSerializer, with a pretty-printing variant on actionJsonPrettySerializer.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

fun CheckinSegment.toJson(): String {
  return actionJsonSerializer.encodeToString(this)
}

fun CheckinSegment.Companion.fromJson(json: String?): CheckinSegment {
  // A null input falls back to the empty object text {}.
  return actionJsonSerializer.decodeFromString(json ?: "{}")
}

fun CheckinSegment.Companion.toJson(array: Array<CheckinSegment>): String {
  return actionJsonSerializer.encodeToString(ListSerializer(CheckinSegment.serializer()), array.toList())
}

fun CheckinSegment.Companion.fromJsonArray(json: String?): Array<CheckinSegment> {
  // Expects a JSON list, reads null as [], and turns the decoded list into an array.
  return actionJsonSerializer.decodeFromString(ListSerializer(CheckinSegment.serializer()), json ?: "[]").toTypedArray()
}

fun CheckinSegment.toJsonPretty(): String {
  return actionJsonPrettySerializer.encodeToString(this)
}
