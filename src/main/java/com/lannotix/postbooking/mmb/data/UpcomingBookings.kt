/*
 * Holds two optional lists, flights and orders, each null by default; @Keep stops shrinking from
 * removing it.
 */
package com.lannotix.postbooking.mmb.data

import androidx.annotation.Keep
import com.lannotix.postbooking.mmb.data.flightota.OrderData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpcomingBookings(
    val upcomingBookingsList: List<FlightData>? = null,
    val upcomingOrdersList: List<OrderData>? = null,
) : Bookings()
