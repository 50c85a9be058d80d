/*
 * Converts MobileDetails to and from JSON strings through the shared actionJsonSerializer, and
 * through actionJsonPrettySerializer for the pretty form. Single objects use the generated
 * serializer, while arrays go through a List serializer. The decoders replace a null input with an
 * empty JSON object or array before parsing.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Suppress("NOTHING_TO_INLINE")
inline fun MobileDetails.toJson(): String {
  return actionJsonSerializer.encodeToString(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun MobileDetails.Companion.toJson(array : Array<MobileDetails>): String {
  // The array is turned into a List because ListSerializer describes lists, not arrays.
  return actionJsonSerializer.encodeToString(ListSerializer(MobileDetails.serializer()), array.toList())
}

@Suppress("NOTHING_TO_INLINE")
inline fun MobileDetails.Companion.fromJson(json: String?): MobileDetails {
  // A null input is parsed as "{}" rather than rejected.
  return actionJsonSerializer.decodeFromString(json ?: "{}")
}

@Suppress("NOTHING_TO_INLINE")
inline fun MobileDetails.Companion.fromJsonArray(json: String?): Array<MobileDetails> {
  // A null input becomes "[]", which decodes to an empty array.
  return actionJsonSerializer.decodeFromString(ListSerializer(MobileDetails.serializer()), json ?: "[]").toTypedArray()
}

@Suppress("NOTHING_TO_INLINE")
inline fun MobileDetails.toJsonPretty(): String {
  // Uses the pretty serializer instead of actionJsonSerializer, so the output layout differs from
  // toJson.
  return actionJsonPrettySerializer.encodeToString(this)
}
