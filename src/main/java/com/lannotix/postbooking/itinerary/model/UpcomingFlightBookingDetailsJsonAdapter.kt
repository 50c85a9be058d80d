/*
 * Converts UpcomingFlightBookingDetails to and from a JSON object keyed "PNR" and "Culture".
 * Reading loops over names, matches each against the options list, skips unknown keys and keeps
 * the two strings in nullable locals. Both must be present and non-null, otherwise reading throws
 * before any object is built. Writing emits both keys in a fixed order, PNR first.
 */
package com.lannotix.postbooking.itinerary.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Json Adapter class for [UpcomingFlightBookingDetails].
 */
public class UpcomingFlightBookingDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpcomingFlightBookingDetails>() {
    /**
     * Index 0 is PNR and index 1 is Culture, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PNR", "Culture")

    /**
     * One non-null String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "PNR")

    public override fun toString(): String =
            buildString(50) {
        append("GeneratedJsonAdapter(").append("UpcomingFlightBookingDetails").append(')')
      }

    public override fun fromJson(reader: JsonReader): UpcomingFlightBookingDetails {
        var PNR: String? = null
        var Culture: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; a repeated key overwrites the earlier
                    // value.
                    PNR = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("PNR", "PNR", reader)
                }
                1 -> {
                    Culture = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("Culture", "Culture", reader)
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws a missing-property
        // error; for example {"PNR":"X"} fails on Culture.
        return UpcomingFlightBookingDetails(
            PNR =
              PNR ?: throw Util.missingProperty("PNR", "PNR", reader),
            Culture =
              Culture ?: throw Util.missingProperty("Culture", "Culture", reader)
      )
    }

    public override fun toJson(writer: JsonWriter, value_: UpcomingFlightBookingDetails?) {
        if (value_ == null) {
            // Null values are rejected; callers wanting null output must wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PNR")
        stringAdapter.toJson(writer, value_.PNR)
        writer.name("Culture")
        stringAdapter.toJson(writer, value_.Culture)
        writer.endObject()
    }
}
