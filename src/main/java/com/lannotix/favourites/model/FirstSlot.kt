/*
 * Holds one JSON slot: an optional date, time_from and time_to string, each null when its key is
 * absent.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FirstSlot(
    @Json(name = "date") val date: String? = null,
    @Json(name = "time_from") val timeFrom: String? = null,
    @Json(name = "time_to") val timeTo: String? = null
)
