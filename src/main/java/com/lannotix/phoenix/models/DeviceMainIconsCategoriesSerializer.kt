/*
 * Converts DeviceMainIconsCategories to and from a JSON object whose name and _style keys carry
 * metadata and whose remaining keys each hold one icon; decoding reads the whole object first, and
 * encoding writes whatever jsonElement() returns.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object DeviceMainIconsCategoriesSerializer : KSerializer<DeviceMainIconsCategories> {
    override val descriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): DeviceMainIconsCategories {
        val json = decoder.decodeSerializableValue(JsonObject.serializer())
        val name = json["name"]!!.jsonPrimitive.content
        // Icons.Style.from receives null when _style is missing, and the trailing !! throws if it
        // yields no style.
        val style = json["_style"]?.jsonPrimitive?.content
            .let { Icons.Style.from(it) }!!
        // Every key other than the name and style holds an icon
        val icons = json.filterNot { it.key in listOf("name", "_style") }
            .mapValues { (_, element) -> Icon.fromJson(element.toString()) }
        return DeviceMainIconsCategories(name, style, icons)
    }

    override fun serialize(encoder: Encoder, value: DeviceMainIconsCategories) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
    }
}
