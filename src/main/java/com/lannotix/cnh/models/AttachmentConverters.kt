/*
 * Converts single Attachment values and arrays of them to and from JSON, using the
 * sendNotificationRequest serializer instances in compact or pretty form.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun Attachment.toJson(): String {
  return sendNotificationRequestJsonSerializer.encodeToString(Attachment.serializer(), this)
}

fun Attachment.toJsonPretty(): String {
  return sendNotificationRequestJsonPrettySerializer.encodeToString(Attachment.serializer(), this)
}

// The serializer methods for serializing/deserializing to/from JSON

fun Attachment.Companion.fromJson(json: String?): Attachment {
  // A null input is decoded as an empty JSON object.
  return sendNotificationRequestJsonSerializer.decodeFromString<Attachment>(json?: "{}")
}

fun Attachment.Companion.fromJsonArray(json: String?): Array<Attachment> {
  // Decodes to a list and then copies it into an array, so a null input gives an empty array.
  return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(Attachment.serializer()), json?: "[]").toTypedArray()
}

/**
 * The array is turned into a List first because the list serializer only encodes lists.
 */
fun Attachment.Companion.toJson(array: Array<Attachment>): String {
  return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(Attachment.serializer()), array.toList())
}
