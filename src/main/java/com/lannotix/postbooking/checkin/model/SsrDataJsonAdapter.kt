/*
 * Reads and writes SsrData as a JSON object with Moshi, delegating values to a string adapter and
 * a string-list adapter. Unknown keys are skipped; a null or missing field throws.
 */
package com.lannotix.postbooking.checkin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SsrDataJsonAdapter(moshi: Moshi) : JsonAdapter<SsrData>() {
    /**
     * Index order here must match the when branches in fromJson: 0 source, 1 ssrgroup, 2 ssrlist.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source",
            "ssrgroup",
            "ssrlist")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ssrlist")

    override fun toString(): String = buildString(capacity = 29) {
        append("GeneratedJsonAdapter(").append("SsrData").append(')')
    }

    override fun fromJson(reader: JsonReader): SsrData {
        reader.beginObject()
        var source: String? = null

        var ssrgroup: String? = null

        var ssrlist: List<String>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options or -1; a repeated key overwrites the
            // earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, distinct from a missing key, which is
                // caught after the loop.
                0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                        "source", reader)

                1 -> ssrgroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssrgroup",
                        "ssrgroup", reader)

                2 -> ssrlist = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssrlist",
                        "ssrlist", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null means its key never appeared, e.g. an object with only source and
        // ssrlist fails on ssrgroup.
        return SsrData(
                source ?: throw Util.missingProperty("source", "source", reader),
                ssrgroup ?: throw Util.missingProperty("ssrgroup", "ssrgroup", reader),
                ssrlist ?: throw Util.missingProperty("ssrlist", "ssrlist", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SsrData?) {
        // Null values are not written as JSON null; wrap the adapter with nullSafe for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("ssrgroup")
        stringAdapter.toJson(writer, value_.ssrgroup)
        writer.name("ssrlist")
        stringListAdapter.toJson(writer, value_.ssrlist)
        writer.endObject()
    }
}
