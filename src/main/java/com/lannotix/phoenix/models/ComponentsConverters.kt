/*
 * Decodes Components from JSON text; a null string decodes as an empty object.
 */
package com.lannotix.phoenix.models

fun Components.Companion.fromJson(json: String?): Components {
  val text = json ?: "{}"
  return avatarStateJsonSerializer.decodeFromString(Components.serializer(), text)
}
