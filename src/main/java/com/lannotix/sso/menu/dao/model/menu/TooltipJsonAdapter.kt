/*
 * Converts Tooltip to and from a JSON object with the required string keys header and body, using
 * one non-null String adapter from Moshi. fromJson rejects a null value as soon as it is read and
 * skips unknown keys. After the object closes, it rejects any required key that never appeared.
 * toJson writes both keys.
 */
package com.lannotix.sso.menu.dao.model.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TooltipJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Tooltip>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("header", "body")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "header")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Tooltip").append(')')
    }

    override fun fromJson(reader: JsonReader): Tooltip {
        // These nullable locals only track whether a key was seen; non-null values are checked
        // below before Tooltip is built.
        var header_: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null, e.g. {"header": null}, throws here rather than at the
                    // missing-property check.
                    header_ = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("header_", "header", reader)
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("body", "body", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when a key is absent; for example, {"body": "x"} fails here on header.
        if (header_ == null) {
            throw Util.missingProperty("header_", "header", reader)
        }
        if (body == null) {
            throw Util.missingProperty("body", "body", reader)
        }
        return Tooltip(
                header_, body
        )
    }

    override fun toJson(writer: JsonWriter, value_: Tooltip?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
