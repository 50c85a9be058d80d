/*
 * Holds a booking number and a flight number, both non-null strings, converted to and from JSON by
 * Moshi.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FlightDetailsModel (
    val bookingNumber: String,
    val flightNumber: String
)
