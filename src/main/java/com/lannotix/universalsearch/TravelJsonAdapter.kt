/*
 * Converts a JSON object with four string keys to and from a Travel, using one shared String
 * adapter for every field. fromJson accepts keys in any order, skips unknown ones, and builds the
 * Travel only after the whole object is read, throwing if any of the four values is null or
 * absent. toJson writes the keys in a fixed order and rejects a null Travel.
 */
package com.lannotix.universalsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TravelJsonAdapter(moshi: Moshi) : JsonAdapter<Travel>() {

    /**
     * Positions 0 to 3 here are the branch numbers in fromJson's when, so reordering these names
     * means reordering those branches too.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "fromCityName",
        "fromStationCode",
        "toCityName",
        "toStationCode"
    )

    /**
     * One adapter serves all four fields because each is a non-null String. The fromCityName
     * argument is only the name passed with this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fromCityName"
    )

    override fun fromJson(reader: JsonReader): Travel {
        var fromCityName: String? = null
        var fromStationCode: String? = null
        var toCityName: String? = null
        var toStationCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // On -1 the unmatched key is still pending, so skipName followed by skipValue discards
            // the whole pair and keeps the reader aligned.
            when (reader.selectName(nameOptions)) {
                0 -> fromCityName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("fromCityName", "fromCityName", reader)
                1 -> fromStationCode = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("fromStationCode", "fromStationCode", reader)
                2 -> toCityName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("toCityName", "toCityName", reader)
                3 -> toStationCode = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("toStationCode", "toStationCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON holding only fromCityName and toCityName reaches this point with
        // fromStationCode null, so missingProperty is thrown for it before toStationCode is
        // checked.
        return Travel(
            fromCityName = fromCityName ?: throw Util.missingProperty("fromCityName", "fromCityName", reader),
            fromStationCode = fromStationCode ?: throw Util.missingProperty("fromStationCode", "fromStationCode", reader),
            toCityName = toCityName ?: throw Util.missingProperty("toCityName", "toCityName", reader),
            toStationCode = toStationCode ?: throw Util.missingProperty("toStationCode", "toStationCode", reader)
        )
    }

    /**
     * A caller that needs to write null must wrap this adapter with nullSafe rather than pass null
     * here.
     */
    override fun toJson(writer: JsonWriter, value_: Travel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromCityName")
        stringAdapter.toJson(writer, value_.fromCityName)
        writer.name("fromStationCode")
        stringAdapter.toJson(writer, value_.fromStationCode)
        writer.name("toCityName")
        stringAdapter.toJson(writer, value_.toCityName)
        writer.name("toStationCode")
        stringAdapter.toJson(writer, value_.toStationCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Travel)"
}
