/*
 * Reads and writes PassportDetails as a JSON object with a single passportCountry key, and uses
 * Moshi's String adapter for the value. fromJson records whether the key was seen at all, so a
 * missing key and an explicit null lead to different constructor calls.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PassportDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PassportDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("passportCountry")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "passportCountry")

    override fun fromJson(reader: JsonReader): PassportDetails {
        var passportCountry: String? = null
        // Keeps an explicit JSON null apart from an absent key. If the key repeats, the last value
        // read wins.
        var passportCountrySet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    passportCountry = nullableStringAdapter.fromJson(reader)
                    passportCountrySet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent field keeps the class's default value.
        return if (passportCountrySet) PassportDetails(
        passportCountry) else PassportDetails()
    }

    override fun toJson(writer: JsonWriter, value: PassportDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passportCountry")
        nullableStringAdapter.toJson(writer, value.passportCountry)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the result: 21 for the prefix, 15 for the class
     * name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PassportDetails").append(')')
        }
}
