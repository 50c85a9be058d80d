/*
 * Declares a suspending Retrofit call that POSTs upcoming-flight booking details as the request
 * body, with caller-supplied headers, and returns the parsed itinerary model.
 */
package com.lannotix.postbooking.itinerary

import com.lannotix.postbooking.itinerary.model.ItineraryFlightModel
import com.lannotix.postbooking.itinerary.model.UpcomingFlightBookingDetails
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ItineraryFlightService {
    @POST("itinerarykey")
    suspend fun getItineraryKey(
        @Body bookingDetails: UpcomingFlightBookingDetails,
        @HeaderMap headers: Map<String, String>
    ): ItineraryFlightModel
}
