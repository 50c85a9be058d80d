/*
 * JSON model carrying one required string field named link.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AvalonActionWebLinkResponse(
    @Json(name = "link") val link: String
)
