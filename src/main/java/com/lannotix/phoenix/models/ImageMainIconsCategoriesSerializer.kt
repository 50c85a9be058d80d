/*
 * Converts ImageMainIconsCategories to and from a flat JSON object in which the reserved keys name
 * and _style sit beside one entry per icon. Decoding reads the whole object first, then separates
 * reserved keys from icon keys. Encoding hands off to the value's own jsonElement().
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object ImageMainIconsCategoriesSerializer : KSerializer<ImageMainIconsCategories> {
    /**
     * Reusing JsonObject's descriptor ties this serializer to the Json format, since decoding
     * reads a JsonObject directly.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): ImageMainIconsCategories {
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())

        // A missing name key throws NullPointerException, and a non-primitive value makes
        // jsonPrimitive throw.
        val name = jsonObject["name"]!!.jsonPrimitive.content
        // If Icons.Style.from yields null, the !! throws.
        val style = Icons.Style.from(jsonObject["_style"]?.jsonPrimitive?.content)!!

        // For example, {name, _style, home} yields a map with the single key home, whose icon is
        // parsed from its raw JSON text.
        val icons = jsonObject
            .filterKeys { it !in listOf("name", "_style") }
            .map { it.key to Icon.fromJson(it.value.toString()) }
            .toMap()

        return ImageMainIconsCategories(name, style, icons)
    }

    override fun serialize(encoder: Encoder, value: ImageMainIconsCategories) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
    }
}
