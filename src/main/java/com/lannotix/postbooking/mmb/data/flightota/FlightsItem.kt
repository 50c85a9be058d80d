/*
 * Describes one flight booking entry that wraps a FlightCustomer and FlightsBookingData. Only
 * bookingId is non-null and has no default, and a table-name constant sits alongside.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FlightsItem(
    val customer: FlightCustomer? = null,
    val data: FlightsBookingData? = null,
    val refId: String? = null,
    val type: String? = null,
    val status: String? = null,
    val bookingId: String
)

const val FLIGHTS_OTA_BOOKINGS_TABLE_NAME = "flightotabookings"
