/*
 * Holds one leg of a booking as parsed by Moshi, with mutable booking details set after parsing,
 * and derives the leg's endpoints from its segments by comparing their date strings.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A journey represents either a depart/return leg.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FlightsJourneys(
    /**
     * A list of passengers in this journey.
     */
    val passengers: List<JourneyPassengers>? = null,
    /**
     * A list of journey segments.
     */
    var segments: List<JourneySegments>? = null,

    /**
     * "depart" | "return"
     */
    val journeyType: String? = null,

    val journeyIndex: Int? = null
) {
    var departureDate: String? = null
    var arrivalDate: String? = null
    var recordLocator : String? = null
    var lastName : String? = null
    var balanceDue : Double? = null
    var bookingType : String? = null
    var agentCode : String? = null
    /**
     * Computed once at construction, so later changes to segments do not update it; null or empty
     * segments give -1, three segments give 2.
     */
    val layoverCount = (segments?.size ?: 0) - 1
    var departureDateTimeZone : String? = null

    /**
     * Case-insensitive match, so "DEPART" counts and a null journeyType gives false.
     */
    val isDepart get() = journeyType.equals("depart", true)
    val isReturn get() = journeyType.equals("return", true)
    /**
     * Dates compare as plain strings, and a null date counts as "", so it sorts first.
     */
    val firstSegment get() = segments?.minByOrNull { it.departureDate ?: "" }
    val lastSegment get() = segments?.maxByOrNull { it.arrivalDate ?: "" }
    val departureStationName get() = firstSegment?.departureStationName
    val arrivalStationName get() = lastSegment?.arrivalStationName
    val origin get() = firstSegment?.origin
    val destination get() = lastSegment?.destination
}
