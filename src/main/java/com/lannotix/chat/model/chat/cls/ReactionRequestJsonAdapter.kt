/*
 * Converts ReactionRequest to and from a JSON object with one required reaction key, using a Moshi
 * String adapter for the value. Reading rejects an explicit null or a missing key; writing always
 * emits the key.
 */
package com.lannotix.chat.model.chat.cls

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReactionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReactionRequest>() {
    /**
     * selectName matches against this list, so index 0 means reaction and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reaction")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reaction")
    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for ReactionRequest and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ReactionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ReactionRequest {
        var reaction: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reaction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reaction", "reaction", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReactionRequest(
            reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReactionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reaction")
        stringAdapter.toJson(writer, value.reaction)
        writer.endObject()
    }
}
