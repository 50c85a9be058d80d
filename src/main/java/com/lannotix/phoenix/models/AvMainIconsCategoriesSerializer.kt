/*
 * A hand-written serializer for AvMainIconsCategories that goes through a JSON object rather than
 * a generated field layout. Reading takes the category name from "name", the style from "_style",
 * and treats every other key as an icon entry. Writing sends whatever value.jsonElement() returns.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object AvMainIconsCategoriesSerializer : KSerializer<AvMainIconsCategories> {
    /**
     * The descriptor is taken from JsonObject, and both directions go through JSON element
     * serializers, so a JSON format is expected.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor
    override fun serialize(encoder: Encoder, value: AvMainIconsCategories) {
        // Writes the object's JSON as a nested object, matching what deserialize reads.
        encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
    }

    override fun deserialize(decoder: Decoder): AvMainIconsCategories {
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        // If the "name" key is missing, the !! throws NullPointerException.
        val name = jsonObject["name"]!!.jsonPrimitive.content
        // If "_style" is absent, null is passed to Icons.Style.from, and a null result there fails
        // on the !!.
        val style = Icons.Style.from(jsonObject["_style"]?.jsonPrimitive?.content)!!
        // Each remaining key maps to an Icon parsed from its value's JSON text. For example,
        // {"name":"av","_style":…,"hd":{…}} gives a map with the single key "hd".
        val data = jsonObject.filterKeys { key -> key !in listOf("name", "_style") }
            .mapValues { entry -> Icon.fromJson(entry.value.toString()) }

        return AvMainIconsCategories(
            _name = name,
            __style = style,
            __map = data
        )
    }
}
