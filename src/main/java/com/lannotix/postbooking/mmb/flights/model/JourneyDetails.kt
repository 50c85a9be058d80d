/*
 * Moshi model holding an optional journey type string and an optional list of selected passenger
 * strings, both null when absent.
 */
package com.lannotix.postbooking.mmb.flights.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =true)
@Keep
data class JourneyDetails(
    @Json(name = "journeytype")
    val journeytype: String? = null,
    @Json(name = "selectedpassengers")
    val selectedpassengers : List<String>?=null
)
