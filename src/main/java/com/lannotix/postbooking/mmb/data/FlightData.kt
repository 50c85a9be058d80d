/*
 * One group of flight journeys with optional date heading, departure date and type strings; every
 * field except flightItems defaults to null.
 */
package com.lannotix.postbooking.mmb.data

import androidx.annotation.Keep
import com.lannotix.postbooking.mmb.data.flightota.FlightsJourneys
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FlightData(
    val flightItems: List<FlightsJourneys>,
    val dateHeading: String? = null,
    val dateDepature: String? = null,
    val type: String? = null
)
