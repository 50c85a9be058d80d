/*
 * Converts SenderInfo to and from JSON with Moshi's streaming reader and writer, sending all four
 * string fields through one shared nullable string adapter. Reading gathers each known key into a
 * local, skips unknown keys, and builds the object only after the closing brace is consumed.
 * Writing emits the four fields in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SenderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SenderInfo>() {
    /**
     * The position of each name here is the index matched in fromJson: email is 0 and phoneNo is
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "fullName",
            "phoneCountryCode", "phoneNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SenderInfo" + ")"

    override fun fromJson(reader: JsonReader): SenderInfo {
        var email: String? = null
        var fullName: String? = null
        var phoneCountryCode: String? = null
        var phoneNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and a missing key leaves its field
            // null.
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> fullName = nullableStringAdapter.fromJson(reader)
                2 -> phoneCountryCode = nullableStringAdapter.fromJson(reader)
                3 -> phoneNo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SenderInfo(
            email = email,
            fullName = fullName,
            phoneCountryCode = phoneCountryCode,
            phoneNo = phoneNo
        )
    }

    override fun toJson(writer: JsonWriter, value: SenderInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order; whether a null field keeps its key depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("phoneCountryCode")
        nullableStringAdapter.toJson(writer, value.phoneCountryCode)
        writer.name("phoneNo")
        nullableStringAdapter.toJson(writer, value.phoneNo)
        writer.endObject()
    }
}
