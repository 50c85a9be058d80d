/*
 * Converts Languages to and from JSON with Moshi, with one shared string adapter for all three
 * fields. fromJson accepts the keys in any order, skips unknown ones, and needs all three present
 * and non-null before it builds the object. toJson writes Code, Title and Description in that
 * order.
 */
package com.lannotix.chat.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguagesJsonAdapter(moshi: Moshi) : JsonAdapter<Languages>() {
    /**
     * The indices 0 to 2 that selectName returns follow this order, and the when branches rely on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "Title", "Description")

    /**
     * Code, Title and Description are all read and written through this single adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): Languages {
        var code: String? = null
        var title: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title", reader)
                // Description set to JSON null throws unexpectedNull right away; an absent
                // Description fails only after the loop.
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "Description",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object such as {"Code":"x","Title":"y"} reaches this point and throws missingProperty
        // for description.
        return Languages(
            code = code ?: throw Util.missingProperty("code", "Code", reader),
            title = title ?: throw Util.missingProperty("title", "Title", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "Description",
                reader
            )
        )
    }

    @Suppress("NullableProblems")
    override fun toJson(writer: JsonWriter, value_: Languages?) {
        // A null Languages cannot be written unless the adapter is wrapped with nullSafe().
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the label's exact length.
     */
    override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(Languages)").toString()
}
