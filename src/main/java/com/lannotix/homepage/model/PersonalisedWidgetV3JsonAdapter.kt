/*
 * Converts PersonalisedWidgetV3 to and from a JSON object with six string keys. fromJson matches
 * each key against nameOptions by index and keeps the last value seen for each key. It skips
 * unknown keys, and only after endObject does it check that all six keys were present. toJson
 * writes the same six keys in a fixed order through the shared stringAdapter. An explicit JSON
 * null or a missing key makes reading fail with an exception.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalisedWidgetV3JsonAdapter(moshi: Moshi) : JsonAdapter<PersonalisedWidgetV3>() {

    /**
     * Indices 0..5 here must match the when branches in fromJson; reordering these names without
     * the branches would put values into the wrong fields.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("position", "title", "titleColor", "type", "widgetID", "widgetName")

    /**
     * All six fields use this one String adapter, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "position")


    override fun fromJson(reader: JsonReader): PersonalisedWidgetV3 {
        reader.beginObject()
        // Each local stays null until its key is read, so the final constructor call can tell a
        // missing key from a present one.
        var position: String? = null
        var title: String? = null
        var titleColor: String? = null
        var type: String? = null
        var widgetID: String? = null
        var widgetName: String? = null
        while (reader.hasNext()) {

            when (reader.selectName(nameOptions)) {
                // An explicit null value throws here instead of leaving the local null; if a key
                // appears twice, the later value overwrites the earlier one.
                0 -> position = stringAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)

                1 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> titleColor = stringAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("titleColor", "titleColor", reader)

                3 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)

                4 -> widgetID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("widgetID", "widgetID", reader)

                5 -> widgetName = stringAdapter.fromJson(
                        reader)
                        ?: throw Util.unexpectedNull("widgetName", "widgetName", reader)

                -1 -> {
                    // -1 means the name matched none of the options, so both the name and its
                    // value must be consumed before the reader can reach the next key; for
                    // example, an extra "color" key holding a nested object is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any enclosing array
        // or object.
        reader.endObject()

        // Any key never seen throws here; for example, input with only five keys and no widgetName
        // fails on that property.
        return PersonalisedWidgetV3(
                position = position
                        ?: throw Util.missingProperty("position", "position", reader),
                title = title
                        ?: throw Util.missingProperty("title", "title", reader),
                titleColor = titleColor
                        ?: throw Util.missingProperty("titleColor", "titleColor", reader),
                type = type
                        ?: throw Util.missingProperty("type", "type", reader),
                widgetID = widgetID
                        ?: throw Util.missingProperty("widgetID", "widgetID", reader),
                widgetName = widgetName
                        ?: throw Util.missingProperty("widgetName", "widgetName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonalisedWidgetV3?) {

        // A null value is refused rather than written as JSON null; the message points callers to
        // nullSafe() if they need null support.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as nameOptions, though reading does not depend on key
        // order.
        writer.beginObject()
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value_.titleColor)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("widgetID")
        stringAdapter.toJson(writer, value_.widgetID)
        writer.name("widgetName")
        stringAdapter.toJson(writer, value_.widgetName)
        writer.endObject()
    }

    override fun toString(): String {
        // The text names the adapter and its type for debugging output.
        return StringBuilder(42).apply { append("GeneratedJsonAdapter(PersonalisedWidgetV3)") }.toString()
    }


}
