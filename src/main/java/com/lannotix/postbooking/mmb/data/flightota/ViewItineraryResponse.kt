/*
 * Wraps one required itinerary string, read from and written to the JSON key "Itinerary".
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ViewItineraryResponse(
    @Json(name = "Itinerary") val itinerary: String
)
