/*
 * Converts ContentMainIconsCategories to and from JSON through a JsonObject, so it needs a JSON
 * decoder and encoder. Decoding takes the two reserved keys, then parses every other key's value
 * as an Icon. Encoding writes the value's jsonElement().
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a category from a JSON object: "name" and "_style" are required,
 * every other key is read as an [Icon] of that category.
 */
object ContentMainIconsCategoriesSerializer : KSerializer<ContentMainIconsCategories> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor
    override fun deserialize(decoder: Decoder) : ContentMainIconsCategories {
        val jsonObject: JsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        // These !! calls throw NullPointerException when "name" or "_style" is absent, or when
        // Icons.Style.from returns null.
        val name = jsonObject["name"]!!.jsonPrimitive.content
        val style = Icons.Style.from(jsonObject["_style"]?.jsonPrimitive?.content)!!
        val entries = jsonObject.filterKeys { it !in listOf("name", "_style") }
            .map { it.key to Icon.fromJson(it.value.toString()) }.toMap()
        return ContentMainIconsCategories(name, style, entries)
    }
    override fun serialize(encoder: Encoder, value: ContentMainIconsCategories) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
    }
}
