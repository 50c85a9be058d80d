/*
 * Converts ClientMessage to and from JSON, reusing the shared request serializer for compact
 * output and parsing, and its pretty-printing counterpart for readable output.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

// region Converters
public fun ClientMessage.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(
  serializer = ClientMessage.serializer(),
  value = this
)

/**
 * The array is turned into a list because the list serializer encodes lists, which gives a JSON
 * array.
 */
public fun ClientMessage.Companion.toJson(array: Array<ClientMessage>): String =
  sendNotificationRequestJsonSerializer.encodeToString(
    serializer = ListSerializer(ClientMessage.serializer()),
    value = array.toList()
  )

public fun ClientMessage.Companion.fromJson(json: String?): ClientMessage =
  sendNotificationRequestJsonSerializer.decodeFromString<ClientMessage>(json ?: "{}")


/**
 * Null input parses as [], which yields an empty array rather than a failure.
 */
public fun ClientMessage.Companion.fromJsonArray(json: String?): Array<ClientMessage> =
  sendNotificationRequestJsonSerializer.decodeFromString<List<ClientMessage> >(
    ListSerializer(
      ClientMessage.serializer()
    ), json ?: "[]"
  ).toTypedArray()


public fun ClientMessage.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(
  serializer = ClientMessage.serializer(),
  value = this
)
