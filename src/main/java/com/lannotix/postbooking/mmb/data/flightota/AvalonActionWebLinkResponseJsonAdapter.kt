/*
 * Converts AvalonActionWebLinkResponse to and from a JSON object whose only known key is "link".
 * When reading, that key must be present and non-null. fromJson matches keys against options,
 * skips unknown ones, and builds the response only after the whole object is consumed. toJson
 * writes the single key back through the same string adapter.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Represents the JSON representation of [AvalonActionWebLinkResponse]. Instances of this type can be used to marshal instances of [AvalonActionWebLinkResponse] to and from
 * JSON documents.
 */
public class AvalonActionWebLinkResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvalonActionWebLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "link")

    override fun fromJson(reader: JsonReader): AvalonActionWebLinkResponse {
        var link: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while a repeated key
                    // simply overwrites, so the last value wins.
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without having seen "link", as with {}, throws missingProperty
        // instead of building a response.
        return AvalonActionWebLinkResponse(
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvalonActionWebLinkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the type name and 1
     * for ')'.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("AvalonActionWebLinkResponse").append(')')
        }
}
