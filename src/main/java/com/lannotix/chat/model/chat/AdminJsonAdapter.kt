/*
 * Maps Admin to and from a JSON object with four snake_case string keys. All four fields share one
 * String adapter and are optional. A missing key, a JSON null or an unknown key never makes
 * reading fail, and the result is built with the primary constructor.
 */
package com.lannotix.chat.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdminJsonAdapter(moshi: Moshi) : JsonAdapter<Admin>() {
    /**
     * The numbered branches in fromJson depend on the index order of these names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bg_color", "font_color", "url_bg_color", "url_font_color")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bg_color")

    override fun fromJson(reader: JsonReader): Admin {
        var bg_color: String? = null
        var font_color: String? = null
        var url_bg_color: String? = null
        var url_font_color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, whatever type the
                    // values have.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, the later value overwrites the earlier one.
                0 -> bg_color = stringAdapter.fromJson(reader)
                1 -> font_color = stringAdapter.fromJson(reader)
                2 -> url_bg_color = stringAdapter.fromJson(reader)
                3 -> url_font_color = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Admin(bg_color, font_color, url_bg_color, url_font_color)
    }

    override fun toJson(writer: JsonWriter, value: Admin?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in the same order as options; a null field goes through the String
        // adapter like any other value.
        writer.beginObject()
        writer.name("bg_color")
        stringAdapter.toJson(writer, value.bg_color)
        writer.name("font_color")
        stringAdapter.toJson(writer, value.font_color)
        writer.name("url_bg_color")
        stringAdapter.toJson(writer, value.url_bg_color)
        writer.name("url_font_color")
        stringAdapter.toJson(writer, value.url_font_color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Admin)"
}
