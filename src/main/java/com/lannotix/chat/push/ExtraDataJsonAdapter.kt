/*
 * Reads and writes ExtraData as a JSON object with the single key imageUrl through a Moshi String
 * adapter. Reading skips any other keys and leaves imageUrl null when the key is missing. Writing
 * always emits the key, even when its value is null.
 */
package com.lannotix.chat.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExtraDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "imageUrl")!!

    override fun fromJson(reader: JsonReader): ExtraData {
        var imageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not imageUrl. selectName leaves that name unread, so
            // skipName and skipValue both run to consume the pair.
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ExtraData(
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtraData?) {
        if (value_ == null) {
            // This adapter cannot write a null ExtraData itself. A caller that needs nulls wraps
            // it with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExtraData)"
}
