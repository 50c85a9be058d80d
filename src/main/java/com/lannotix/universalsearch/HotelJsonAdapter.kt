/*
 * Reads and writes Hotel as a JSON object with the keys cityFullName, cityName and countryCode,
 * and uses one string adapter for all three. fromJson collects each known key into a nullable
 * local and skips unknown keys. It then builds the Hotel only if every key was seen. toJson writes
 * the three keys in the same fixed order.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotelJsonAdapter(moshi: Moshi) : JsonAdapter<Hotel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("cityFullName", "cityName", "countryCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cityFullName")

    override fun fromJson(reader: JsonReader): Hotel {
        var cityFullName: String? = null
        var cityName: String? = null
        var countryCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails here with an unexpected-null error,
                // which is separate from the missing-key error raised after the loop.
                0 -> cityFullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cityFullName", "cityFullName", reader)
                1 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cityName", "cityName", reader)
                2 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryCode", "countryCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and throws a missing-property error; for
        // example, an object with only cityName fails on cityFullName first, because the arguments
        // are checked in order.
        return Hotel(
            cityFullName ?: throw Util.missingProperty("cityFullName", "cityFullName", reader),
            cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
            countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Hotel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cityFullName")
        stringAdapter.toJson(writer, value_.cityFullName)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Hotel)"
}
