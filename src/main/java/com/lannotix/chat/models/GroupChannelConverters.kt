/*
 * Mirrors the GroupChannelArray converters for single GroupChannel objects, encoding and decoding
 * through the same two shared Json instances.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun GroupChannel.toJson(): String {
  return accrualTransactionResponseJsonSerializer.encodeToString(GroupChannel.serializer(), this)
}

fun GroupChannel.Companion.toJson(array: Array<GroupChannel>): String {
  return accrualTransactionResponseJsonSerializer.encodeToString(
      ListSerializer(GroupChannel.serializer()),
      listOf(*array)
  )
}

fun GroupChannel.Companion.fromJson(json: String?): GroupChannel {
  // A null input is replaced with an empty JSON object before decoding, so the result rests on
  // which GroupChannel fields may be omitted.
  return accrualTransactionResponseJsonSerializer.decodeFromString(GroupChannel.serializer(), json ?: "{}")
}

fun GroupChannel.Companion.fromJsonArray(json: String?): Array<GroupChannel> {
  // Null becomes "[]", giving an empty array.
  return accrualTransactionResponseJsonSerializer.decodeFromString(
      ListSerializer(GroupChannel.serializer()),
      json ?: "[]"
  ).toTypedArray()
}

fun GroupChannel.toJsonPretty(): String {
  return accrualTransactionResponseJsonPrettySerializer.encodeToString(GroupChannel.serializer(), this)
}
