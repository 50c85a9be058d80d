/*
 * Seat assignment record for kotlinx serialization; two properties take capitalized JSON key
 * names, and all default to null so absent keys still decode.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Seat (
    @SerialName("BoardingSequence")
    val boardingSequence: String? = null,
    val passengerID: String? = null,
    @SerialName("PassengerNumber")
    val passengerNumber: String? = null,
    val seatDesignator: String? = null
) {
    /**
     * The empty companion lets the converter functions be declared as Seat.Companion extensions,
     * called as Seat.fromJson and similar.
     */
    companion object
}
