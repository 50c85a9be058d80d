@file:JvmName("SettingsRequestConvertersKt")

package com.lannotix.settings.client.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

/**
 * Extension function that converts [SettingsRequest] to JSON [String].
 *
 * @return [String] containing this [SettingsRequest] in JSON format.
 */
fun SettingsRequest.toJson(): String {
  // The output is compact, and countryCode is written under the key "country".
  return SettingsRequestJsonSerializer.encodeToString(SettingsRequest.serializer(), this)
}

/**
 * Extension function that converts list of [SettingsRequest] to JSON [String].
 *
 * @return [String] containing the list of this [SettingsRequest] in JSON format.
 */
fun SettingsRequest.Companion.toJson(array: Array<SettingsRequest>): String {
  // An empty array encodes as "[]".
  return SettingsRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())
}

/**
 * Extension function that converts JSON [String] to [SettingsRequest].
 *
 * @return [SettingsRequest] parsed from the JSON [String]; a null [json] is read as an empty object.
 */
fun SettingsRequest.Companion.fromJson(json: String?): SettingsRequest {
  // Every field is required, so decoding "{}" throws rather than returning a request.
  val settingsRequestToConvert: String = json ?: "{}"
  // The serializer is inferred from the return type, which resolves to SettingsRequest's own
  // serializer.
  return SettingsRequestJsonSerializer.decodeFromString(
    SettingsRequestJsonSerializer.serializersModule.serializer(),
    settingsRequestToConvert
  )
}

/**
 * Extension function that converts JSON [String] to list of [SettingsRequest].
 *
 * @return [Array] of [SettingsRequest] parsed from the JSON [String]; a null [json] is read as an empty array.
 */
fun SettingsRequest.Companion.fromJsonArray(json: String?): Array<SettingsRequest> {
  // A null json yields an empty array instead of throwing.
  val arrayJsonToConvert: String = json ?: "[]"
  return SettingsRequestJsonSerializer.decodeFromString(
    ListSerializer(serializer()),
    arrayJsonToConvert
  )
    .toTypedArray()
}

/**
 * Extension function that converts [SettingsRequest] to pretty-printed JSON [String].
 *
 * @return [String] containing this [SettingsRequest] in JSON format.
 */
fun SettingsRequest.toJsonPretty(): String = SettingsRequestJsonPrettySerializer.encodeToString(
  SettingsRequest.serializer(),
  this
)
