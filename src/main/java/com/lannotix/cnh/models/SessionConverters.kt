/*
 * Converts sessions to and from JSON through shared serializers: compact output for one session or
 * an array, pretty output for one session. A null input is read as an empty object or array, so it
 * yields a default Session or an empty array.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer

//region***************************  MODEL EXTENSION METHOD *************************************
fun Session.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(Session.serializer(), this)
//endregion

fun Session.Companion.toJson(array: Array<Session>): String {
  // The array is copied to a list because the list serializer encodes lists.
  return sendNotificationRequestJsonSerializer.encodeToString(ListSerializer(Session.serializer()), array.toList())
}

fun Session.Companion.fromJson(json: String?): Session {
  return sendNotificationRequestJsonSerializer.decodeFromString(json ?: "{}")
}

fun Session.Companion.fromJsonArray(json: String?): Array<Session> {
  return sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(Session.serializer()), json ?: "[]").toTypedArray()
}


fun Session.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(Session.serializer(), this)
