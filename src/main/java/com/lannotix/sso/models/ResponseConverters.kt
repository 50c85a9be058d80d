/*
 * Converts Response values to and from JSON using shared compact and pretty-printed serializers,
 * and arrays are written and read as JSON lists.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun Response.toJson(): String {
  return AccessTokenRequestBodyJsonSerializer.encodeToString(Response.serializer(), this)
}

fun Response.Companion.toJson(array: Array<Response>): String {
  return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(Response.serializer()), array.toList())
}

fun Response.Companion.fromJson(json: String?): Response {
  // A null input is read as an empty object, so it decodes only when every Response field has a
  // default.
  return AccessTokenRequestBodyJsonSerializer.decodeFromString(Response.serializer(), json ?: "{}")
}

fun Response.Companion.fromJsonArray(json: String?): Array<Response> {
  // A null input becomes an empty list, giving an empty array.
  return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(Response.serializer()), json ?: "[]").toTypedArray()
}

fun Response.toJsonPretty(): String {
  return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(Response.serializer(), this)
}
