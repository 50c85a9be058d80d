/*
 * Converts NavigationMainIconsCategories to and from a free-form JSON object. Encoding hands off
 * to the value's own jsonElement(). Decoding reads "name" and "_style", then treats every other
 * key as an icon entry parsed by Icon.fromJson. Because both directions go through JsonElement
 * types, this serializer only works with a JSON format.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

public object NavigationMainIconsCategoriesSerializer :
  KSerializer<NavigationMainIconsCategories> {
  /**
   * Takes JsonObject's descriptor, so the declared shape is an open key/value object rather than
   * fixed fields.
   */
  override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

  override fun serialize(encoder: Encoder, value: NavigationMainIconsCategories) {
    encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
  }

  override fun deserialize(decoder: Decoder): NavigationMainIconsCategories {
    val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())

    // "name" is required: a missing key throws through !!, and a non-primitive value fails in
    // jsonPrimitive.
    val name = jsonObject["name"]!!.jsonPrimitive.content
    // A missing "_style" passes null into from; if from returns null, !! throws.
    val style = Icons.Style.from(jsonObject["_style"]?.jsonPrimitive?.content)!!

    // For {"name":"n","_style":"s","menu":{...}} the map has the single key "menu". Each value is
    // turned back into text and parsed by Icon.fromJson.
    val icons =
      jsonObject
        .filterKeys { it !in listOf("name", "_style") }
        .map { it.key to Icon.fromJson(it.value.toString()) }
        .toMap()

    return NavigationMainIconsCategories(name, style, icons)
  }
}
