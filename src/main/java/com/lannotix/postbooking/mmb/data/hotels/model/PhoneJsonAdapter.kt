/*
 * Converts Phone to and from a two-key JSON object, and shares one Moshi String adapter between
 * both keys. Unknown keys are skipped. A missing or null key yields null, the same as the
 * constructor default.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhoneJsonAdapter(moshi: Moshi) : JsonAdapter<Phone>() {
    /**
     * Index 0 is number and index 1 is countryCode, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "countryCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "number")

    override fun fromJson(reader: JsonReader): Phone {
        var number: String? = null
        var countryCode: String? = null
        reader.beginObject()
        // A repeated key is decoded again, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = nullableStringAdapter.fromJson(reader)
                1 -> countryCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Phone(
                number = number,
                countryCode = countryCode
        )
    }

    override fun toJson(writer: JsonWriter, value: Phone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field goes through the adapter as a JSON null. Whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    /**
     * 27 is the exact length of the result: 21 for the prefix, 5 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Phone").append(')')
        }
}
