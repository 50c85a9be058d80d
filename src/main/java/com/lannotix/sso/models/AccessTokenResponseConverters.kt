/*
 * The same helpers for AccessTokenResponse, reusing the request body's Json instances, so both
 * types encode and decode under one configuration.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun AccessTokenResponse.toJson(): String {
  return AccessTokenRequestBodyJsonSerializer.encodeToString(
      AccessTokenResponse.serializer(), this)
}

fun AccessTokenResponse.Companion.toJson(array: Array<AccessTokenResponse>): String {
  return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(AccessTokenResponse.serializer()),
      array.toList())
}

fun AccessTokenResponse.Companion.fromJson(json: String?): AccessTokenResponse {
  // A null input becomes "{}", so whether it decodes depends on which AccessTokenResponse
  // properties may be missing.
  return AccessTokenRequestBodyJsonSerializer.decodeFromString(AccessTokenResponse.serializer(), json ?: "{}")
}

fun AccessTokenResponse.Companion.fromJsonArray(json: String?): Array<AccessTokenResponse> {
  // A null input yields an empty array instead of throwing.
  return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(AccessTokenResponse.serializer()),
      json ?: "[]").toTypedArray()
}

fun AccessTokenResponse.toJsonPretty(): String {
  return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
      AccessTokenResponse.serializer(), this)
}
