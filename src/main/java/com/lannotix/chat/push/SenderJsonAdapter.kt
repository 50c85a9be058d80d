/*
 * Reads and writes Sender as a JSON object with profile_url and name, both nullable strings
 * handled by one shared string adapter. Missing keys become null, and unknown keys are skipped.
 */
package com.lannotix.chat.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SenderJsonAdapter(moshi: Moshi) : JsonAdapter<Sender>() {
    /**
     * Indexes here match branches 0 and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "profile_url",
        "name"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "profileUrl"
    )

    override fun fromJson(reader: JsonReader): Sender {
        reader.beginObject()
        var profileUrl: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            // A repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> profileUrl = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so an empty object yields Sender(null, null).
        return Sender(profileUrl, name)
    }


    override fun toJson(writer: JsonWriter, value_: Sender?) {
        // A null Sender throws here; callers that need a null written should wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_url")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(Sender)"
    }
}
