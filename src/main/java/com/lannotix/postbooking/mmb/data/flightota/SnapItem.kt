/*
 * Describes a booking snapshot: bookingId is required, while customer, data, refId, type and
 * status may be null.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SnapItem(
    val customer: FlightCustomer? = null,
    val data: FlightsBookingData? = null,
    val refId: String? = null,
    val type: String? = null,
    val status: String? = null,

    val bookingId: String
)
