/*
 * Serializable check-in journey model whose airport codes, flags and type are read-only, while
 * segments, status and departure time can be reassigned.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
class CheckinJourney {
    var segments: List<CheckinSegment>? = null
    val departureAirportCode: String? = null
    val arrivalAirportCode: String? = null
    val international: Boolean? = false
    var journeyCheckinStatus: JourneyCheckinStatus? = null
    var actualDepartureTime: String? = null
    val type: String? = null
    val hasBlockedStation: Boolean = false
    fun isReturn(): Boolean {
        // Case-insensitive match, so "Return" counts; a null type yields false.
        return type.equals("return", true)
    }
}
