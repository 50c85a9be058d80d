/*
 * Moshi adapter for CategoryData that reads the icon, id and title keys into nullable locals,
 * skips unknown keys, and builds the object only after every key has been seen with a non-null
 * value.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryDataJsonAdapter constructor(
    moshi: Moshi
) : JsonAdapter<CategoryData>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "id", "title")

    /**
     * Used for all three fields, not just icon.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    override fun fromJson(reader: JsonReader): CategoryData {
        var icon: String? = null
        var id: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value such as "icon": null throws unexpectedNull at once rather than
                // waiting for the final check.
                0 -> icon =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)
                1 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                2 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key missing from the input is still null here and throws missingProperty, checked in
        // the order icon, id, title.
        return CategoryData(
            icon = icon ?: throw Util.missingProperty("icon", "icon",
                reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "CategoryData" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CategoryData").append(')')
    }
}
