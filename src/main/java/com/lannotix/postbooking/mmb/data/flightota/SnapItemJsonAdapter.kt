/*
 * Converts SnapItem to and from JSON. Nested customer and booking-data objects go to adapters
 * looked up from the supplied Moshi instance, and strings go to one nullable and one non-null
 * string adapter. fromJson reads keys in any order into nullable locals, skips unknown keys, and
 * builds the SnapItem after the object closes. toJson writes the six fields in a fixed order.
 * bookingId is the only field whose absence or null value makes reading fail.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SnapItemJsonAdapter(moshi: Moshi) : JsonAdapter<SnapItem>() {

    /**
     * The positions in this list are the indexes matched in fromJson, so inserting a name shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer", "data", "refId",
            "type", "status", "bookingId")

    private val nullableFlightCustomerAdapter: JsonAdapter<FlightCustomer?> =
            moshi.adapter(FlightCustomer::class.java, emptySet(), "customer")

    private val nullableFlightsBookingDataAdapter: JsonAdapter<FlightsBookingData?> =
            moshi.adapter(FlightsBookingData::class.java, emptySet(), "data")

    /**
     * Shared by refId, type and status, which all accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "refId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bookingId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SnapItem" + ")"

    override fun fromJson(reader: JsonReader): SnapItem {
        var customer: FlightCustomer? = null
        var data: FlightsBookingData? = null
        var refId: String? = null
        var type: String? = null
        var status: String? = null
        var bookingId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customer = nullableFlightCustomerAdapter.fromJson(reader)
                1 -> data = nullableFlightsBookingDataAdapter.fromJson(reader)
                2 -> refId = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableStringAdapter.fromJson(reader)
                // A bookingId key that is present with a JSON null value fails here at once, and a
                // key seen twice keeps the later value.
                5 -> bookingId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookingId", "bookingId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SnapItem(
                customer = customer,
                data = data,
                refId = refId,
                type = type,
                status = status,
                bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SnapItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        nullableFlightCustomerAdapter.toJson(writer, value.customer)
        writer.name("data")
        nullableFlightsBookingDataAdapter.toJson(writer, value.data)
        writer.name("refId")
        nullableStringAdapter.toJson(writer, value.refId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("bookingId")
        // bookingId is non-null by type, so it is always written as a string.
        stringAdapter.toJson(writer, value.bookingId)
        writer.endObject()
    }
}
