/*
 * Converts ActivationKeyResponse to and from a JSON object with one username field. Because
 * username declares no default, no mask or reflective constructor is needed. The local stays null
 * unless the name is read, and every result comes from the primary constructor.
 */
package com.lannotix.sso.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActivationKeyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivationKeyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "username"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): ActivationKeyResponse {
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the username key repeats, the last value wins.
                0 -> username = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActivationKeyResponse(
            username
        )
    }

    /**
     * A null value is rejected, so write nullable values through the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ActivationKeyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivationKeyResponse)"
    }
}
