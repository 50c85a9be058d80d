/*
 * Converts SubMenu to and from a JSON object with the keys id, title, url, icon and text, all
 * optional and nullable. Every value goes through a single nullable String adapter obtained from
 * Moshi. fromJson starts each field at null, fills the ones it finds and skips unknown keys.
 * toJson writes all five keys in that fixed order.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubMenuJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SubMenu>() {
    /**
     * Order matters here: selectName returns the index in this list, and the branches in fromJson
     * match on that index.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "title", "url", "icon", "text")

    /**
     * Shared by all five fields, although it is requested under the name id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * 29 is the exact length of the result: 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("SubMenu").append(')')
    }

    override fun fromJson(reader: JsonReader): SubMenu {
        var id: String? = null
        var title: String? = null
        var url: String? = null
        var icon: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a missing key leaves null.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
                3 -> icon = nullableStringAdapter.fromJson(reader)
                4 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubMenu(
                id = id,
                title = title,
                url = url,
                icon = icon,
                text = text
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubMenu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
