/*
 * Holds one passenger's segment data from JSON, mapping capitalized keys such as PassengerID onto
 * lowercase properties; all four fields are optional and default to null.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PaxSegment(
    @Json(name = "BoardingSequence")
    val boardingSequence: String? = null,
    @Json(name = "LiftStatus")
    val liftStatus: String? = null,
    @Json(name = "PassengerID")
    val passengerID: String? = null,
    @Json(name = "PassengerNumber")
    val passengerNumber: String? = null
)
