/*
 * Converts FlightDetailsModel to and from a JSON object with the keys bookingNumber and
 * flightNumber. Reading matches each key against nameOptions and decodes its value with the shared
 * stringAdapter. It skips unknown keys and builds the model only after the object closes. Writing
 * emits both keys in a fixed order through the same adapter.
 */
package com.lannotix.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [FlightDetailsModel]; both fields are required and must not be null.
 */
class FlightDetailsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.lannotix.chat.model.FlightDetailsModel>() {

    override fun toString(): String =
            buildString(40) { append("GeneratedJsonAdapter(FlightDetailsModel)") }

    private val nameOptions: JsonReader.Options =
        JsonReader.Options.of("bookingNumber", "flightNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), 
            "bookingNumber")


    override fun fromJson(reader: JsonReader): com.lannotix.chat.model.FlightDetailsModel {
        var name0: String? = null
        var name1: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in nameOptions, so the branches 0 and 1 must keep
            // the order in which the keys are listed there; -1 means the key is not one of them.
            when (reader.selectName(nameOptions)) {
                // An explicit JSON null throws here at once, while a key that is absent altogether
                // is caught only when the result is built below.
                0 -> name0 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "bookingNumber",
                        "bookingNumber",
                        reader
                    )
                1 -> name1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "flightNumber",
                        "flightNumber",
                        reader
                    )
                -1 -> run {
                    // The unknown key and its whole value are discarded, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its variable null and raises missingProperty; if the
        // reader delivers the same key twice, the later value has overwritten the earlier one.
        val result = FlightDetailsModel(
            bookingNumber = name0
                ?: throw Util.missingProperty(
                    "bookingNumber", 
                    "bookingNumber", 
                    reader
                ),
            flightNumber = name1
                ?: throw Util.missingProperty(
                    "flightNumber",
                    "flightNumber",
                    reader
                )
        )

        return result
    }


    override fun toJson(writer: JsonWriter, value_: com.lannotix.chat.model.FlightDetailsModel?) {
        // A null model is refused with an exception rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("bookingNumber")
        stringAdapter.toJson(writer, value_.bookingNumber)

        writer.name("flightNumber")
        stringAdapter.toJson(writer, value_.flightNumber)

        writer.endObject()
    }
}
