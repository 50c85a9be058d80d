/*
 * Past booking results: optional lists of flight groups and orders, both null by default, typed as
 * Bookings.
 */
package com.lannotix.postbooking.mmb.data

import androidx.annotation.Keep
import com.lannotix.postbooking.mmb.data.flightota.OrderData
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PastBookings(
    val pastBookingsList: List<FlightData>? = null,
    val pastOrderList: List<OrderData>? = null
) : Bookings() {
}
