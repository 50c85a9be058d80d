/*
 * Holds a flight booking's balance, journeys and agent, each nullable and defaulting to null.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FlightsBookingData(
    val balanceDue: Double? = null,
    val journeys: List<FlightsJourneys>? = null,
    val bookingAgent: String? = null
)
