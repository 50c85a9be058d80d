/*
 * Holds one optional encrypted string read from the JSON key "encrypted-string", defaulting to
 * null.
 */
package com.lannotix.postbooking.itinerary.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class ItineraryFlightModel(@Json(name = "encrypted-string") val encryptedString: String? = null)
