/*
 * Holds two required non-null strings, PNR and Culture.
 */
package com.lannotix.postbooking.itinerary.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class UpcomingFlightBookingDetails(val PNR: String, val Culture: String)
