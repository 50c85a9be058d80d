/*
 * Converts CommunicationMainIconsCategories to and from one JSON object. Decoding reads the whole
 * object at once, takes "name" and "_style" as fixed fields and turns each remaining key into an
 * icon entry through Icon.fromJson. Encoding writes the value's own jsonElement back out.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object CommunicationMainIconsCategoriesSerializer : KSerializer<CommunicationMainIconsCategories> {
  /**
   * Both directions go through a whole JSON object, so the descriptor is the JsonObject one.
   */
  override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

  override fun deserialize(decoder: Decoder): CommunicationMainIconsCategories {
    val json = decoder.decodeSerializableValue(JsonObject.serializer())
    // Throws if "name" is absent. "_style" reaches Icons.Style.from as null when the key is
    // missing, and decoding throws if from returns null.
    return CommunicationMainIconsCategories(
      json["name"]!!.jsonPrimitive.content,
      json["_style"]?.jsonPrimitive?.content.let { value -> Icons.Style.from(value)!! },
      // Every key other than "name" and "_style" holds an icon definition
      json.filterKeys { it !in listOf("name", "_style") }
        .map { (key, value) -> key to Icon.fromJson(value.toString()) }
        .toMap(),
    )
  }

  override fun serialize(encoder: Encoder, value: CommunicationMainIconsCategories) {
    // Writes the whole element as a JSON object.
    encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
  }
}
