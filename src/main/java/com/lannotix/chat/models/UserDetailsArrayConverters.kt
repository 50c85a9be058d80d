/*
 * Converts UserDetailsArray values to and from JSON text through the shared
 * accrualTransactionResponseJsonSerializer, with a pretty-printing variant through
 * accrualTransactionResponseJsonPrettySerializer. Single values use the generated serializer, and
 * arrays are wrapped in ListSerializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun UserDetailsArray.toJson(): String {
  return accrualTransactionResponseJsonSerializer.encodeToString(UserDetailsArray.serializer(),
      this)
}

fun UserDetailsArray.Companion.toJson(array: Array<UserDetailsArray>): String {
  return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserDetailsArray.serializer()),
      array.toList())
}

/**
 * A null input is decoded as "{}" instead.
 */
fun UserDetailsArray.Companion.fromJson(json: String?): UserDetailsArray {
  return accrualTransactionResponseJsonSerializer.decodeFromString(UserDetailsArray.serializer(),
      json ?: "{}")
}

/**
 * A null input is decoded as "[]", which yields an empty array.
 */
fun UserDetailsArray.Companion.fromJsonArray(json: String?): Array<UserDetailsArray> {
  return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(UserDetailsArray.serializer()),
      json ?: "[]").toTypedArray()
}

fun UserDetailsArray.toJsonPretty(): String {
  return accrualTransactionResponseJsonPrettySerializer.encodeToString(UserDetailsArray.serializer(),
      this)
}
