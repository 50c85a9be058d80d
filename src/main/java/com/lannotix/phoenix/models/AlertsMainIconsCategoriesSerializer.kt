/*
 * Converts AlertsMainIconsCategories to and from a JSON object, and borrows JsonObject's
 * descriptor so the encoded shape is whatever jsonElement builds.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AlertsMainIconsCategoriesSerializer : KSerializer<AlertsMainIconsCategories> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): AlertsMainIconsCategories {
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        // A missing name throws at the non-null assertion, and a missing or unparseable style
        // throws at the assertion after Icons.Style.from.
        val name = jsonObject["name"]!!.jsonPrimitive.content
        val style = Icons.Style.from(jsonObject["_style"]?.jsonPrimitive?.content)!!
        // Every key other than name and _style is read as an icon, so unknown keys also enter the
        // map, each parsed from its JSON text by Icon.fromJson.
        val map = jsonObject.filter { it.key !in listOf("name", "_style") }
            .map { it.key to Icon.fromJson(it.value.toString()) }.toMap()
        return AlertsMainIconsCategories(
            name = name,
            style = style,
            icons = map
        )
    }

    override fun serialize(encoder: Encoder, value: AlertsMainIconsCategories) {
        encoder.encodeSerializableValue(JsonObject.serializer(), value.jsonElement().jsonObject)
    }
}
