/*
 * Converts SocialMainIconsCategories to and from one flat JSON object whose "name" and "_style"
 * keys are reserved and whose other keys each hold an icon; encoding reuses the model's own
 * jsonElement() output.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object SocialMainIconsCategoriesSerializer : KSerializer<SocialMainIconsCategories> {
    override val descriptor: SerialDescriptor
        get() = JsonObject.serializer().descriptor


    override fun deserialize(decoder: Decoder): SocialMainIconsCategories {
        val jsonObject: JsonObject = decoder.decodeSerializableValue(JsonObject.serializer())

        // A missing "name", or a null result from Icons.Style.from, throws NullPointerException.
        val name: String = jsonObject["name"]!!.jsonPrimitive.content
        val style: Icons.Style = Icons.Style.from(jsonObject["_style"]?.jsonPrimitive?.content)!!

        // Each remaining value is turned back into text for Icon.fromJson, so
        // {"name":"a","_style":"s","fb":{...}} gives a map with the single key "fb".
        val map = jsonObject
            .filterKeys { key -> key !in listOf("name", "_style") }
            .map { (key, value) -> key to Icon.fromJson(value.toString()) }
            .toMap()

        return SocialMainIconsCategories(name, style, map)
    }

    override fun serialize(encoder: Encoder, value: SocialMainIconsCategories) {
        encoder.encodeSerializableValue(JsonElement.serializer(), Json.parseToJsonElement(value.jsonElement().toString()))
    }
}
