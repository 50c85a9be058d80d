/*
 * Suspending wrapper over FlightsApiService that passes a URL to one of two web-link endpoints and
 * returns their nullable responses unchanged. The companion holds one process-wide bridge slot
 * through which other code can supply a booking channel hash for a booking type.
 */
package com.lannotix.postbooking.mmb.flights.repository

import com.lannotix.postbooking.mmb.data.flightota.AvalonActionViewItineraryWebLinkResponse
import com.lannotix.postbooking.mmb.data.flightota.AvalonActionWebLinkResponse
import com.lannotix.postbooking.mmb.flights.FlightsApiService
import com.lannotix.postbooking.upcomingOrders.OrdersDao

class FlightBookingsRepository(
    private val flightsApiService: FlightsApiService, ordersDao: OrdersDao
) {

    companion object {
        /**
         * Shared by all instances and null until some caller assigns it, so any reader must handle
         * its absence.
         */
        var flightBookingBridge: FlightBookingBridge? = null
    }

    interface FlightBookingBridge {
        fun getBookingChannelHash(bookingType: String): String?
    }

    suspend fun getAvalonActionWebLink(url: String): AvalonActionWebLinkResponse? {
        return flightsApiService.getAvalonActionWebLink(url)
    }

    suspend fun getAvalonActionWebLinkViewItinerary(url: String): AvalonActionViewItineraryWebLinkResponse? {
        return flightsApiService.getAvalonActionWebLinkViewItinerary(url)
    }
}
