/*
 * Reads and writes FlightsBookingData as a JSON object. It uses three adapters from the supplied
 * Moshi: a boxed Double, a list of FlightsJourneys built as a parameterized type, and a String.
 * While reading, fromJson clears one mask bit per field it sees. A fully cleared three-bit mask
 * goes straight to the primary constructor. Any other mask goes through a cached defaults
 * constructor that fills in the missing fields. toJson writes all three names in a fixed order.
 */
package com.lannotix.postbooking.mmb.data.flightota

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [FlightsBookingData].
 */
@Suppress("UNCHECKED_CAST", "NullableProblems")
class FlightsBookingDataJsonAdapter(moshi: Moshi) : JsonAdapter<FlightsBookingData>() {
    /**
     * The indices 0, 1 and 2 from this list drive the when branches and pick mask bits 0, 1 and 2
     * respectively.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("balanceDue", "journeys", "bookingAgent")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "balanceDue")
    /**
     * Types.newParameterizedType keeps the element type, so each journey is decoded by Moshi's
     * FlightsJourneys adapter and not as a raw map.
     */
    private val nullableListOfFlightsJourneysAdapter: JsonAdapter<List<FlightsJourneys>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FlightsJourneys::class.java),
            emptySet(), "journeys",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "bookingAgent")

    /**
     * This field is set on the first read that lacks a property and is reused afterwards. Because
     * it is volatile, other threads see the reference once it has been set.
     */
    @Volatile
    private var constructorRef: Constructor<FlightsBookingData>? = null

    override fun fromJson(reader: JsonReader): FlightsBookingData {
        reader.beginObject()
        var balanceDue: Double? = null
        var journeys: List<FlightsJourneys>? = null
        var bookingAgent: String? = null
        // Each field read clears its bit, whether its value is null or not. If only journeys is
        // present, the mask is -1 & ~2 = -3, so balanceDue and bookingAgent are defaulted. If all
        // three are present, it is -8.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { balanceDue = nullableDoubleAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                1 -> { journeys = nullableListOfFlightsJourneysAdapter.fromJson(reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { bookingAgent = nullableStringAdapter.fromJson(reader); mask = mask and 0xfffffffb.toInt() }
            }
        }
        reader.endObject()
        // All properties present: call the primary constructor directly.
        if (mask == -8) {
            return FlightsBookingData(
                balanceDue = balanceDue,
                journeys = journeys,
                bookingAgent = bookingAgent,
            )
        }
        // Bits still set in the mask mark missing properties, filled with defaults by the synthetic constructor.
        val localConstructor = constructorRef ?: FlightsBookingData::class.java.getDeclaredConstructor(
            Double::class.javaObjectType, List::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Arguments follow the declared property order, then the mask, then null for the marker
        // parameter.
        return localConstructor.newInstance(balanceDue, journeys, bookingAgent, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FlightsBookingData?) {
        // Null input throws here, so callers that can hold null must use nullSafe.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("balanceDue")
        nullableDoubleAdapter.toJson(writer, value_.balanceDue)
        writer.name("journeys")
        nullableListOfFlightsJourneysAdapter.toJson(writer, value_.journeys)
        writer.name("bookingAgent")
        nullableStringAdapter.toJson(writer, value_.bookingAgent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlightsBookingData)"
}
