/*
 * Converts ActionsMainIconsCategories to and from one flat JSON object. Decoding requires the
 * "name" and "_style" keys and parses every other key as an icon through Icon.fromJson. Encoding
 * reuses the model's own jsonElement() output.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ActionsMainIconsCategoriesSerializer : KSerializer<ActionsMainIconsCategories> {

  /**
   * Decoding goes through JsonObject.serializer(), so it only works with a Json decoder.
   */
  override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor
  override fun deserialize(decoder: Decoder): ActionsMainIconsCategories {
    val jsonElement = decoder.decodeSerializableValue(JsonObject.serializer())
    val name = jsonElement["name"]?.jsonPrimitive?.content!!
    // Decoding throws NullPointerException when name is missing or Icons.Style.from returns null.
    val style = Icons.Style.from(jsonElement["_style"]?.jsonPrimitive?.content)!!
    // Every key other than "name" and "_style" holds an icon definition
    val iconsJsonElements = jsonElement.filterKeys { it !in listOf("name", "_style") }
    // Each icon value is turned back into JSON text for Icon.fromJson and keyed by its property
    // name.
    val icons = iconsJsonElements.map { Pair(it.key, Icon.fromJson(it.value.toString())) }.toMap()
    return ActionsMainIconsCategories(name, style, icons)
  }

  override fun serialize(encoder: Encoder, value: ActionsMainIconsCategories) {
    // The element is stringified and reparsed, so the encoder gets a JsonObject; .jsonObject
    // throws if the result is not an object.
    val jsonText = value.jsonElement().toString()
    return encoder.encodeSerializableValue(JsonObject.serializer(), Json.parseToJsonElement(jsonText).jsonObject)
  }
}
