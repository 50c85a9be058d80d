/*
 * Reads and writes EnGb as a JSON object with the keys "full-text", "hyper-text" and "link", and
 * skips any other key on read. One string adapter handles all three values. The key order in
 * options must match branches 0 to 2.
 */
package com.lannotix.core.helper.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EnGbJsonAdapter(moshi: Moshi) : JsonAdapter<EnGb>() {
    private val options: JsonReader.Options = JsonReader.Options.of("full-text",
            "hyper-text", "link")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "fullText")

    override fun fromJson(reader: JsonReader): EnGb {
        // Absent keys leave these null, so an empty object {} yields EnGb(null, null, null). A
        // repeated key keeps its last value.
        var fullText: String? = null
        var hyperText: String? = null
        var link: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fullText = stringAdapter.fromJson(reader)
                1 -> hyperText = stringAdapter.fromJson(reader)
                2 -> link = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the name, so skipName drops the
                    // name. skipValue then drops its value, including any nested object or array,
                    // and the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EnGb(fullText, hyperText, link)
    }

    /**
     * Throws on a null EnGb instead of writing JSON null. All three keys are named on every call.
     */
    override fun toJson(writer: JsonWriter, value: EnGb?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("full-text")
        stringAdapter.toJson(writer, value.fullText)
        writer.name("hyper-text")
        stringAdapter.toJson(writer, value.hyperText)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnGb)"
    }
}
