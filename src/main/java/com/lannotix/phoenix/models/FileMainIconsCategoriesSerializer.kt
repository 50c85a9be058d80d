/*
 * Converts FileMainIconsCategories to and from JSON through a generic JsonObject rather than
 * field-by-field code. Decoding reads the whole object first, then takes the name and style and
 * treats every other key as an icon. Encoding writes whatever value.jsonElement() builds.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object FileMainIconsCategoriesSerializer : KSerializer<FileMainIconsCategories> {
    /**
     * Reusing the JsonObject descriptor matches the untyped object that deserialize actually
     * reads.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): FileMainIconsCategories {
        val root = decoder.decodeSerializableValue(JsonObject.serializer())

        // A missing "name" key throws here, and a null from Style.from, such as for an absent
        // "_style", throws on the next line.
        val name = root["name"]!!.jsonPrimitive.content
        val style = Icons.Style.from(root["_style"]?.jsonPrimitive?.content)!!

        // every key other than "name" and "_style" is an icon entry
        val icons = root.filterKeys { it !in listOf("name", "_style") }
            .mapValues { (_, v) -> Icon.fromJson(v.toString()) }

        return FileMainIconsCategories(name, style, icons)
    }

    override fun serialize(encoder: Encoder, value: FileMainIconsCategories) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
    }
}
