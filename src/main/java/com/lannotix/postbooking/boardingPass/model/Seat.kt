/*
 * Holds one passenger's seat and boarding details as optional strings; @Json maps BoardingSequence
 * and PassengerNumber, whose JSON keys start with a capital letter.
 */
package com.lannotix.postbooking.boardingPass.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class Seat(
    @Json(name = "BoardingSequence")
    public val boardingSequence: String? = null,
    @Json(name = "passengerID")
    public val passengerID: String? = null,
    @Json(name = "PassengerNumber")
    public val passengerNumber: String? = null,
    @Json(name = "seatDesignator")
    public val seatDesignator: String? = null,
)
