/*
 * Holds flight journeys in two lists, upcoming and past, parsed by a Moshi-generated adapter.
 */
package com.lannotix.postbooking.mmb.data.flights.model

import androidx.annotation.Keep
import com.lannotix.postbooking.mmb.data.flightota.FlightsJourneys
import com.squareup.moshi.JsonClass

/**
 * Both lists stay null when the JSON omits them, so callers must handle null as well as empty.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FlightsData(
    var upcomingFlights: List<FlightsJourneys>? = null,
    var pastBookings: List<FlightsJourneys>? = null
)
