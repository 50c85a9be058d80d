/*
 * Mirrors the Response converters for Rp, reusing the same compact and pretty-printed serializers.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun Rp.toJson(): String {
  return AccessTokenRequestBodyJsonSerializer.encodeToString(Rp.serializer(), this)
}

fun Rp.Companion.toJson(array: Array<Rp>): String {
  return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(Rp.serializer()), array.toList())
}

fun Rp.Companion.fromJson(json: String?): Rp {
  // A null input is read as an empty object, and because id has no default, decoding it throws.
  return AccessTokenRequestBodyJsonSerializer.decodeFromString(Rp.serializer(), json ?: "{}")
}

fun Rp.Companion.fromJsonArray(json: String?): Array<Rp> {
  // A null input yields an empty array.
  return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(Rp.serializer()), json ?: "[]").toTypedArray()
}

fun Rp.toJsonPretty(): String {
  return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(Rp.serializer(), this)
}
