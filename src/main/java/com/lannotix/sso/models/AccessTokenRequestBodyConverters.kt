/*
 * JSON helpers for AccessTokenRequestBody that encode one object or an array through a shared Json
 * instance and decode them back, with a separate instance for pretty output.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun AccessTokenRequestBody.toJson(): String {
  return AccessTokenRequestBodyJsonSerializer.encodeToString(
      AccessTokenRequestBody.serializer(), this)
}

fun AccessTokenRequestBody.Companion.toJson(array: Array<AccessTokenRequestBody>): String {
  return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(AccessTokenRequestBody.serializer()),
      array.toList())
}

fun AccessTokenRequestBody.Companion.fromJson(json: String?): AccessTokenRequestBody {
  // A null input becomes "{}", which still fails to decode because username and password have no
  // defaults.
  val input = json ?: "{}"
  return AccessTokenRequestBodyJsonSerializer.decodeFromString(AccessTokenRequestBody.serializer(), input)
}

fun AccessTokenRequestBody.Companion.fromJsonArray(json: String?): Array<AccessTokenRequestBody> {
  // A null input becomes "[]", so the result is a zero-length array rather than an error.
  val input = json ?: "[]"
  val list = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(AccessTokenRequestBody.serializer()),
      input)
  return list.toTypedArray()
}

fun AccessTokenRequestBody.toJsonPretty(): String {
  return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
      AccessTokenRequestBody.serializer(), this)
}
