/*
 * Converts PastBookings to and from JSON along the same lines as FlightDataJsonAdapter. fromJson
 * records in a bit mask which of the two optional lists appeared and picks the primary or the
 * cached default-argument constructor accordingly. toJson writes both keys in a fixed order.
 */
package com.lannotix.postbooking.mmb.data

import com.lannotix.postbooking.mmb.data.flightota.OrderData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PastBookingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PastBookings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pastBookingsList", "pastOrderList")

    /**
     * Both list adapters are fetched once from the given Moshi and reused on every call.
     */
    private val nullableListOfFlightDataAdapter: JsonAdapter<List<FlightData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlightData::class.java),
            emptySet(), "pastBookingsList")

    private val nullableListOfOrderDataAdapter: JsonAdapter<List<OrderData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderData::class.java),
            emptySet(), "pastOrderList")

    @Volatile
    private var constructorRef: Constructor<PastBookings>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PastBookings").append(')') }

    override fun fromJson(reader: JsonReader): PastBookings {
        var pastBookingsList: List<FlightData>? = null
        var pastOrderList: List<OrderData>? = null
        // A cleared bit marks an optional parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pastBookingsList = nullableListOfFlightDataAdapter.fromJson(reader)
                    // pastBookingsList is parameter 0, so it clears bit 0; an explicit JSON null
                    // also clears it and yields null, the same as the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pastOrderList = nullableListOfOrderDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared. JSON holding only pastOrderList leaves
        // 0xfffffffd, so pastBookingsList gets its default null through the reflective
        // constructor; an empty object leaves -1.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PastBookings(
                pastBookingsList = pastBookingsList,
                pastOrderList = pastOrderList
            )
        } else {
            val localConstructor: Constructor<PastBookings> = this.constructorRef ?:
                    PastBookings::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The mask goes in as the int argument and the marker parameter as null.
            return localConstructor.newInstance(
                pastBookingsList,
                pastOrderList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PastBookings?) {
        // A null PastBookings throws; wrap the adapter with nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pastBookingsList")
        nullableListOfFlightDataAdapter.toJson(writer, value.pastBookingsList)
        writer.name("pastOrderList")
        nullableListOfOrderDataAdapter.toJson(writer, value.pastOrderList)
        writer.endObject()
    }
}
