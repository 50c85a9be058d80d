package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

/**
 * Convert [Action] object to JSON string.
 */
fun Action.toJson(): String {
  return actionJsonSerializer.encodeToString(Action.serializer(), this)
}

/**
 * Convert an array of [Action] objects to JSON string.
 */
fun Action.Companion.toJson(array: Array<Action>): String {
  // The array is copied to a List because ListSerializer encodes lists.
  return actionJsonSerializer.encodeToString(ListSerializer(Action.serializer()), array.toList())
}

/**
 * Convert JSON string to an [Action] object; null is read as an empty object.
 */
fun Action.Companion.fromJson(json: String?): Action {
  // A null input yields an Action with every property at its default.
  val actionJson = json ?: "{}"
  // The serializer is taken from the configured module and chosen by the Action return type.
  return actionJsonSerializer.decodeFromString(actionJsonSerializer.serializersModule.serializer(), actionJson)
}

/**
 * Convert JSON string to array of [Action] objects.
 */
fun Action.Companion.fromJsonArray(json: String?): Array<Action> {
  // A null input yields an empty array.
  val actionsJson = json ?: "[]"
  return actionJsonSerializer.decodeFromString(ListSerializer(Action.serializer()), actionsJson).toTypedArray()
}

/**
 * Convert [Action] object to a pretty printed JSON string.
 */
fun Action.toJsonPretty(): String {
  return actionJsonPrettySerializer.encodeToString(Action.serializer(), this)
}
