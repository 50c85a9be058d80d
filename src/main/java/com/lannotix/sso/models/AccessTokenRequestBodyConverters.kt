package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun AccessTokenRequestBody.toJson(): String {
  return accessTokenRequestBodyJsonSerializer.encodeToString(
      AccessTokenRequestBody.serializer(), this)
}

/**
 * Array is copied to a List because ListSerializer encodes lists, not arrays.
 */
fun AccessTokenRequestBody.Companion.toJson(array: Array<AccessTokenRequestBody>): String {
  return accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(AccessTokenRequestBody.serializer()),
      array.toList())
}

/**
 * Null input becomes "{}", which throws here because username and password have no defaults.
 */
fun AccessTokenRequestBody.Companion.fromJson(json: String?): AccessTokenRequestBody {
  val input = json ?: "{}"
  return accessTokenRequestBodyJsonSerializer.decodeFromString(AccessTokenRequestBody.serializer(), input)
}

/**
 * Null input decodes to an empty array rather than throwing.
 */
fun AccessTokenRequestBody.Companion.fromJsonArray(json: String?): Array<AccessTokenRequestBody> {
  val input = json ?: "[]"
  val list = accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(AccessTokenRequestBody.serializer()),
      input)
  return list.toTypedArray()
}

fun AccessTokenRequestBody.toJsonPretty(): String {
  return accessTokenRequestBodyJsonPrettySerializer.encodeToString(
      AccessTokenRequestBody.serializer(), this)
}
