/*
 * Holds the single nullable url returned for an add-ons page link request.
 */
package com.lannotix.postbooking.mmb.flights.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AddOnsPageDeepLinkResponse(
    @Json(name = "url") val url: String? = null
)
