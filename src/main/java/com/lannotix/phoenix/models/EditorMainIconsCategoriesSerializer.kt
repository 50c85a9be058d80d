/*
 * Converts EditorMainIconsCategories to and from a JSON object: "name" and "_style" hold the name
 * and style, and each other key maps an icon name to its JSON. Decoding reads a generic object and
 * picks fields by key, while encoding hands off to the value's own jsonElement().
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object EditorMainIconsCategoriesSerializer: KSerializer<EditorMainIconsCategories> {
    override val descriptor = JsonObject.serializer().descriptor
    override fun deserialize(decoder: Decoder): EditorMainIconsCategories {
        val map = decoder.decodeSerializableValue(JsonObject.serializer())
        // Throws if "name" is absent, and a null from Icons.Style.from fails at the following !!.
        val name = map["name"]!!.jsonPrimitive.content
        val style = Icons.Style.from(map["_style"]?.jsonPrimitive?.content)!!
        // every key other than "name" and "_style" holds an icon
        val icons = map.filterNot { (name, _) -> name in listOf("name", "_style") }.map { (name, json) -> name to Icon.fromJson(json.toString())  }.toMap()
        return EditorMainIconsCategories(name, style, icons)
    }

    override fun serialize(encoder: Encoder, value: EditorMainIconsCategories) {
        return encoder.encodeSerializableValue(JsonElement.serializer(), value.jsonElement())
    }
}
