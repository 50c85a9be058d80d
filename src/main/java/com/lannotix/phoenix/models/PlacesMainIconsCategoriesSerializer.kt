/*
 * Converts PlacesMainIconsCategories to and from a JSON object by hand. Decoding reads the whole
 * object and takes "name" and "_style" as the category fields. It treats every other key as an
 * icon and parses its value with Icon.fromJson. Encoding writes whatever value.jsonElement()
 * produces.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object PlacesMainIconsCategoriesSerializer : KSerializer<PlacesMainIconsCategories> {

    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): PlacesMainIconsCategories {
        val json = decoder.decodeSerializableValue(JsonObject.serializer())
        // A missing "name", or a "_style" that Icons.Style.from maps to null, fails here with a
        // NullPointerException.
        val name = json["name"]!!.jsonPrimitive.content
        val style: Icons.Style = Icons.Style.from(json["_style"]?.jsonPrimitive?.content)!!
        val icons = json.filterNot { listOf("name", "_style").contains(it.key) }
            .mapValues {
                Icon.fromJson(it.value.toString())
            }
        return PlacesMainIconsCategories(
            name, style,
            icons
        )
    }

    override fun serialize(encoder: Encoder, value: PlacesMainIconsCategories) {
        encoder.encodeSerializableValue(JsonObject.serializer(), value.jsonElement().jsonObject)
    }

}
