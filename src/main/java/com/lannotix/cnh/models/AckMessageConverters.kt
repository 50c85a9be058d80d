/*
 * Converts AckMessage to and from JSON through a shared serializer, or its pretty-printing
 * counterpart for toJsonPretty; decoding treats null input as an empty object or array.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

public fun AckMessage.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(
  serializer = AckMessage.serializer(),
  value = this
)

/**
 * Arrays go through a list serializer, so the output is a single JSON array.
 */
public fun AckMessage.Companion.toJson(array: Array<AckMessage>): String =
  sendNotificationRequestJsonSerializer.encodeToString(
    serializer = ListSerializer(AckMessage.serializer()),
    value = array.toList()
  )

/**
 * Null becomes {}, so receivedAt falls back to the current time.
 */
public fun AckMessage.Companion.fromJson(json: String?): AckMessage =
  sendNotificationRequestJsonSerializer.decodeFromString<AckMessage>(json ?: "{}")


public fun AckMessage.Companion.fromJsonArray(json: String?): Array<AckMessage> =
  sendNotificationRequestJsonSerializer.decodeFromString<List<AckMessage> >(
    ListSerializer(
      AckMessage.serializer()
    ), json ?: "[]"
  ).toTypedArray()


public fun AckMessage.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(
  serializer = AckMessage.serializer(),
  value = this
)
