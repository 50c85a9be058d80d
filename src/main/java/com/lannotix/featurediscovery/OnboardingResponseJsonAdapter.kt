/*
 * Converts an OnboardingResponse to and from a JSON object whose single required field is "data",
 * handing the nested value to a Moshi adapter for OnboardingData. Reading walks the object's
 * names, skips every other name, and throws if "data" is absent or null. Writing rejects a null
 * response and emits only that field.
 */
package com.lannotix.featurediscovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<OnboardingData> = moshi.adapter(
        OnboardingData::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): OnboardingResponse {
        var data: OnboardingData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "data" value throws at once, before the rest of the object is read; if
                // the key repeats, the last value wins.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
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
        // Getting here with no "data" key seen throws a missing-property error instead of building
        // a response.
        return OnboardingResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter(").append("OnboardingResponse").append(')')
    }
}
