/*
 * Serializes UserDetails and arrays of it to JSON, and parses them back, with
 * accrualTransactionResponseJsonSerializer; toJsonPretty uses the pretty serializer instead.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun UserDetails.toJson(): String {
  return accrualTransactionResponseJsonSerializer.encodeToString(UserDetails.serializer(), this)
}

/**
 * The array is turned into a List so that ListSerializer emits a JSON array.
 */
fun UserDetails.Companion.toJson(array: Array<UserDetails>): String {
  return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(UserDetails.serializer()),
      array.toList())
}

fun UserDetails.Companion.fromJson(json: String?): UserDetails {
  return accrualTransactionResponseJsonSerializer.decodeFromString(UserDetails.serializer(),
      json ?: "{}")
}

/**
 * A null input becomes "[]", so an empty array is returned.
 */
fun UserDetails.Companion.fromJsonArray(json: String?): Array<UserDetails> {
  return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(UserDetails.serializer()),
      json ?: "[]").toTypedArray()
}

fun UserDetails.toJsonPretty(): String {
  return accrualTransactionResponseJsonPrettySerializer.encodeToString(UserDetails.serializer(),
      this)
}
