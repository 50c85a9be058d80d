/*
 * Converts HardwareMainIconsCategories to and from JSON by hand. Decoding reads the whole object,
 * takes "name" and "_style", and turns each remaining entry into an Icon keyed by its JSON key.
 * Encoding writes whatever jsonElement() returns. The descriptor is borrowed from JsonObject, so
 * this serializer fits the Json format.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object HardwareMainIconsCategoriesSerializer : KSerializer<HardwareMainIconsCategories> {
    override val descriptor: SerialDescriptor =
        JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): HardwareMainIconsCategories {
        val json = decoder.decodeSerializableValue(JsonObject.serializer())
        val name = json["name"]!!.jsonPrimitive.content
        // A missing "name" fails with a NullPointerException, as does any "_style" for which
        // Style.from returns null.
        val style = Icons.Style.from(json["_style"]?.jsonPrimitive?.content)!!
        // Every key besides name and _style holds an icon
        val categoryMap = json
            .filterNot { listOf("name", "_style").contains(it.key) }
            .map { it.key to Icon.fromJson(it.value.toString()) }
            .toMap()

        return HardwareMainIconsCategories(name, style, categoryMap)
    }

    override fun serialize(encoder: Encoder, value: HardwareMainIconsCategories) {
        encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
    }
}
