/*
 * JSON wrapper whose single required link field holds a nested ViewItineraryResponse.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AvalonActionViewItineraryWebLinkResponse(
    @param:Json(name = "link") val link: ViewItineraryResponse
)
