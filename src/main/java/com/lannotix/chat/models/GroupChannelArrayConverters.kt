/*
 * Converts GroupChannelArray values to and from JSON text, singly or as lists, through two shared
 * Json instances declared elsewhere in the package; only toJsonPretty uses the pretty one.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun GroupChannelArray.toJson(): String {
  return accrualTransactionResponseJsonSerializer.encodeToString(GroupChannelArray.serializer(), this)
}

fun GroupChannelArray.Companion.toJson(array: Array<GroupChannelArray>): String {
  // Spreading the values into a List lets ListSerializer encode them as one JSON array.
  return accrualTransactionResponseJsonSerializer.encodeToString(
      ListSerializer(GroupChannelArray.serializer()),
      listOf(*array)
  )
}

fun GroupChannelArray.Companion.fromJson(json: String?): GroupChannelArray {
  return accrualTransactionResponseJsonSerializer.decodeFromString(GroupChannelArray.serializer(), json ?: "{}")
}

fun GroupChannelArray.Companion.fromJsonArray(json: String?): Array<GroupChannelArray> {
  // A null input becomes "[]" and so decodes to an empty array.
  return accrualTransactionResponseJsonSerializer.decodeFromString(
      ListSerializer(GroupChannelArray.serializer()),
      json ?: "[]"
  ).toTypedArray()
}

fun GroupChannelArray.toJsonPretty(): String {
  return accrualTransactionResponseJsonPrettySerializer.encodeToString(GroupChannelArray.serializer(), this)
}
