/*
 * Fetches the itinerary key for a booking by passing the booking details and a header map to the
 * itinerary service. Each call builds a fresh map with a JSON content type and a bearer token, so
 * the token is read from ConstantHolder at call time.
 */
package com.lannotix.postbooking.itinerary.repository

import com.lannotix.core.holder.ConstantHolder
import com.lannotix.postbooking.itinerary.ItineraryFlightService
import com.lannotix.postbooking.itinerary.model.ItineraryFlightModel
import com.lannotix.postbooking.itinerary.model.UpcomingFlightBookingDetails

public class UpcomingFlightRepository(private val itineraryFlightService: ItineraryFlightService) {

    suspend fun getItineraryKey(bookingDetails: UpcomingFlightBookingDetails): ItineraryFlightModel {
        val map = HashMap<String, String>()
        map["Content-Type"] = "application/json"
        map["Authorization"] =
            "Bearer ${ConstantHolder.getJWTTokenItinerary()}"
        return itineraryFlightService.getItineraryKey(bookingDetails, map)
    }
}
