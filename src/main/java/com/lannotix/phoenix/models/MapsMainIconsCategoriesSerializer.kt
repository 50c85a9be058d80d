/*
 * Converts MapsMainIconsCategories to and from one flat JSON object. Reading takes "name" and
 * "_style" as the fixed fields and turns every other key into an Icon entry, while writing emits
 * whatever jsonElement() returns.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object MapsMainIconsCategoriesSerializer : KSerializer<MapsMainIconsCategories> {
    /**
     * Reuses JsonObject's descriptor, so formats see a generic JSON object rather than a fixed
     * field list.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): MapsMainIconsCategories {
        val json = decoder.decodeSerializableValue(JsonObject.serializer())
        return MapsMainIconsCategories(
            json["name"]!!.jsonPrimitive.content,
            Icons.Style.from(json["_style"]?.jsonPrimitive?.content)!!,
            json.filterNot {
                it.key in listOf("name", "_style")
            }.map {
                // Each remaining value is re-serialized to text for Icon.fromJson, so
                // {"name":"A","_style":"s","pin":{}} gives a one-entry map keyed "pin".
                it.key to Icon.fromJson(it.value.toString())
            }.toMap()
        )
    }

    override fun serialize(encoder: Encoder, value: MapsMainIconsCategories) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
    }
}
