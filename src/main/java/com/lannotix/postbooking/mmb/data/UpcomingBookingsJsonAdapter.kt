/*
 * Converts UpcomingBookings to and from JSON with two optional list keys, each decoded by its own
 * parameterized List adapter from Moshi. fromJson records in a bit mask which keys it saw. When
 * both keys appeared, it calls the ordinary constructor. Otherwise it calls Kotlin's
 * default-argument constructor through reflection, cached in constructorRef, so absent keys take
 * their declared defaults.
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

class UpcomingBookingsJsonAdapter(moshi: Moshi) : JsonAdapter<UpcomingBookings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("upcomingBookingsList", "upcomingOrdersList")
    private val upcomingBookingsListAdapter: JsonAdapter<List<FlightData>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            FlightData::class.java,
        ),
        emptySet(),
        "upcomingBookingsList",
    )
    private val upcomingOrdersListAdapter: JsonAdapter<List<OrderData>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OrderData::class.java,
        ),
        emptySet(),
        "upcomingOrdersList",
    )
    @Volatile
    private var constructorRef: Constructor<UpcomingBookings>? = null

    override fun fromJson(reader: JsonReader): UpcomingBookings {
        var upcomingBookingsList: List<FlightData>? = null
        var upcomingOrdersList: List<OrderData>? = null
        // Starts with all bits set. Bit 0 clears for upcomingBookingsList and bit 1 for
        // upcomingOrdersList. A bit that is still set tells the default-argument constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted here and still clears the bit, so the
                    // field is set to null rather than defaulted.
                    upcomingBookingsList = upcomingBookingsListAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    upcomingOrdersList = upcomingOrdersListAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys were present. Example: if
        // only upcomingOrdersList is present, the mask is 0xFFFFFFFD, so bit 0 sends
        // upcomingBookingsList to its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            UpcomingBookings(
                upcomingBookingsList = upcomingBookingsList,
                upcomingOrdersList = upcomingOrdersList,
            )
        } else {
            // The reflective lookup runs only while constructorRef is unset. @Volatile lets other
            // threads see the cached constructor. The trailing marker argument is passed as null.
            val localConstructor = constructorRef ?: UpcomingBookings::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                upcomingBookingsList,
                upcomingOrdersList,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpcomingBookings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upcomingBookingsList")
        upcomingBookingsListAdapter.toJson(writer, value_.upcomingBookingsList)
        writer.name("upcomingOrdersList")
        upcomingOrdersListAdapter.toJson(writer, value_.upcomingOrdersList)
        writer.endObject()
    }

    /**
     * Capacity 38 matches the string: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UpcomingBookings").append(')')
    }
}
