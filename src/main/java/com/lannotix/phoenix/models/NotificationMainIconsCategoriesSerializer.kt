/*
 * Converts NotificationMainIconsCategories to and from a JSON object: decoding reads the whole
 * object, takes the "name" and "_style" entries and turns every other entry into an Icon keyed by
 * its name, while encoding hands off to the value's own jsonElement().
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object NotificationMainIconsCategoriesSerializer : KSerializer<NotificationMainIconsCategories> {
    override val descriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): NotificationMainIconsCategories {
        val json = decoder.decodeSerializableValue(JsonObject.serializer())
        // A missing "name" key throws a NullPointerException here.
        val name = json["name"]!!.jsonPrimitive.content
        // If Icons.Style.from returns null, including for an absent "_style", decoding throws.
        val style = Icons.Style.from(json["_style"]?.jsonPrimitive?.content)!!
        // Every key other than "name" and "_style" holds an icon
        val subCategory = json.filterKeys { it !in listOf("name", "_style") }
            .map { (key, value) -> key to Icon.fromJson(value.toString()) }
            .toMap()

        return NotificationMainIconsCategories(name, style, subCategory)
    }

    override fun serialize(encoder: Encoder, value: NotificationMainIconsCategories) {
        val jsonElement = value.jsonElement()
        encoder.encodeSerializableValue(JsonElement.serializer(), jsonElement)
    }
}
