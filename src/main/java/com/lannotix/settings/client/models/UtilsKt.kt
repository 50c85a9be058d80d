@file:JvmName("UtilsKt")

package com.lannotix.settings.client.models

import kotlinx.serialization.json.Json

/**
 * [Json] instance that generates String in JSON format for [SettingsRequest].
 */
val SettingsRequestJsonSerializer = Json {
  prettyPrint = false
  // Extra fields in input are dropped instead of failing the decode.
  ignoreUnknownKeys = true
  isLenient = true
}

/**
 * [Json] instance that generates *PRETTY* String in JSON format for [SettingsRequest].
 */
val SettingsRequestJsonPrettySerializer = Json {
  // This matches the compact instance except for the line breaks and indentation.
  prettyPrint = true
  ignoreUnknownKeys = true
  isLenient = true
}
