/*
 * Describes one seat as JSON with capitalised keys, except isAutoAssigned, which is lower camel
 * case. Every field is nullable and defaults to null.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Seat(
    @Json(name = "Amount")
    val amount: String? = null,
    @Json(name = "CompartmentDesignator")
    val compartmentDesignator: String? = null,
    @Json(name = "isAutoAssigned")
    val isAutoAssigned: Boolean? = null,
    @Json(name = "PassengerNumber")
    val passengerNumber: String? = null,
    @Json(name = "SeatType")
    val seatType: String? = null,
    @Json(name = "UnitDesignator")
    val unitDesignator: String? = null
)
